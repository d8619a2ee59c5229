/*
 * Shows a Compose icon with an optional badge and progress indicator inside a classic Android
 * view. Setters store their values in Compose MutableState fields, resolving color attributes
 * against the view's theme on the way. Content reads those fields and builds the badge, the icon
 * model and the size dimensions from them. It then hands everything to UiIconWithBadgeBase.
 * Because Content reads each state's value, any setter call after composition recomposes the icon.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge as UiIconWithBadgeComponent
import com.avast.android.ui.compose.components.UiIconWithBadgeBase
import com.avast.android.ui.utils.ColorUtils

class UiIconWithBadge protected constructor(context: Context) : AbstractComposeView(context, null, 0) {
    private var iconRes: MutableState<Int> = mutableStateOf(0)
    private var tintColor: MutableState<Color> = mutableStateOf(Color.Unspecified)
    private var progress: MutableState<Float?> = mutableStateOf(null)
    private var type: MutableState<Type> = mutableStateOf(Type.ICON_48)
    private var progressColor: MutableState<Color> = mutableStateOf(Color.Unspecified)
    private var onClickListener: MutableState<(() -> Unit)?> = mutableStateOf(null)
    private var badgeColor: MutableState<Color> = mutableStateOf(Color.Unspecified)
    private var badgeText: MutableState<String?> = mutableStateOf(null)
    private var badgeDrawable: MutableState<Int?> = mutableStateOf(null)

    /**
     * Passing null stores Color.Unspecified, which leaves the icon with no badge at all when
     * neither a drawable nor text is set. A non-null attribute is looked up in the current theme.
     */
    fun setBadgeColor(@AttrRes colorAttrRes: Int?) {
        badgeColor.value = if (colorAttrRes != null) {
            Color(ColorUtils.getThemeColor(context, colorAttrRes))
        } else {
            Color.Unspecified
        }
    }

    /**
     * The theme color is resolved once, at call time, and stored as a fixed Color, so it does not
     * follow later theme changes; the tint and progress color setters behave the same way.
     */
    fun setBadgeColor(@AttrRes colorAttrRes: Int) {
        badgeColor.value = Color(ColorUtils.getThemeColor(context, colorAttrRes))
    }

    /**
     * Setting null here lets badge text, or else a colored dot, show in Content.
     */
    fun setBadgeDrawable(@DrawableRes drawableRes: Int?) {
        badgeDrawable.value = drawableRes
    }

    fun setBadgeText(badgeText: String?) {
        this.badgeText.value = badgeText
    }

    fun setType(type: Type) {
        this.type.value = type
    }

    fun setIconRes(resId: Int) {
        iconRes.value = resId
    }

    fun setOnClickListener(onClickListener: (() -> Unit)?) {
        this.onClickListener.value = onClickListener
    }

    fun setTintColor(@AttrRes colorAttrRes: Int) {
        tintColor.value = Color(ColorUtils.getThemeColor(context, colorAttrRes))
    }

    fun setProgress(@FloatRange progress: Float?) {
        this.progress.value = progress
    }

    fun setProgressColor(@AttrRes colorAttrRes: Int) {
        progressColor.value = Color(ColorUtils.getThemeColor(context, colorAttrRes))
    }

    @Composable
    override fun Content() {
        UiThemeInterop {
            // The three badge inputs are read here, outside remember, so they serve as its keys,
            // and the badge object is rebuilt only when one of them changes.
            val badgeData = badgeDrawable.value
            val badgeTextValue = badgeText.value
            val badgeColorValue = badgeColor.value
            // A drawable wins over text; with neither, a specified color shows a dot.
            val previewBadge = remember(badgeData, badgeTextValue, badgeColorValue) {
                when {
                    badgeData != null -> UiIconWithBadgeComponent.Badge.Icon(badgeData, badgeColorValue)
                    badgeTextValue != null -> UiIconWithBadgeComponent.Badge.Text(badgeTextValue, badgeColorValue)
                    // Text with Color.Unspecified still yields a Text badge; only the dot needs a
                    // specified color. For example, no drawable, no text and an unspecified color
                    // gives null, so no badge is drawn.
                    badgeColorValue != Color.Unspecified -> UiIconWithBadgeComponent.Badge.Dot(badgeColorValue)
                    else -> null
                }
            }
            val type = type.value
            // The icon model is rebuilt on every recomposition from the current resource id and
            // tint.
            val model = UiIconModel.Res.create(iconRes.value, tintColor.value)

            // Dimensions are recomputed only when type changes. The when is exhaustive over Type,
            // so a new entry must add a branch here.
            val dimens = remember(type) {
                when (type) {
                    Type.ICON_24 -> UiIconWithBadgeComponent.smallDimens()
                    Type.ICON_48 -> UiIconWithBadgeComponent.largeDimens()
                }
            }

            UiIconWithBadgeBase(
                model,
                progress = progress.value,
                progressColor = progressColor.value,
                badge1 = previewBadge,
                dimens = dimens,
                onClick = onClickListener.value,
            )
        }
    }

    companion object {}

    /**
     * Picks the badge size set used in Content: ICON_24 maps to the small dimens and ICON_48 to
     * the large ones.
     */
    enum class Type {
        ICON_24,
        ICON_48,
        ;

        companion object {
            // Unknown ids fall back to ICON_48.
            @JvmStatic
            fun forId(typeId: Int): Type = entries.find { typeId == it.ordinal } ?: ICON_48
        }
    }
}

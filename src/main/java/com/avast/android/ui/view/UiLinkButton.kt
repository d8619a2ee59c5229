/*
 * Hosts a Compose link button inside a classic Android View so View-based layouts can use it. The
 * label lives in Compose state, so setText triggers recomposition, while the button type is read
 * during composition to pick both the typography family and the text colour. Taps inside the
 * composable are forwarded to the View's performClick, so ordinary View click listeners fire.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.annotation.IntDef
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextStyle
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.LinkButton

class UiLinkButton protected constructor(context: Context)
    : AbstractComposeView(context, null, 0) {

    /**
     * Null until setText is called; Content renders null as an empty label.
     */
    private val textState: MutableState<String?> = mutableStateOf(null)

    @LinkButtonType
    private var buttonType: Int = LinkButtonType.SECONDARY

    @Composable
    private fun getTextStyleForButtonType(): TextStyle {
        // Secondary and link types get their own styles; PRIMARY, PRIMARY_ACTIVE and any value
        // outside the annotation fall back to the primary style.
        val textStyle = when (buttonType) {
            LinkButtonType.SECONDARY, LinkButtonType.SECONDARY_ACTIVE ->
                UiTheme.typography.linkButtonSecondaryStyle
            LinkButtonType.LINK, LinkButtonType.LINK_ACTIVE ->
                UiTheme.typography.linkButtonStyle
            else -> UiTheme.typography.linkButtonPrimaryStyle
        }

        // Only the three ACTIVE types use the active colour, so SECONDARY_ACTIVE (3) ends up with
        // the secondary style and the active colour.
        val textColor = when (buttonType) {
            LinkButtonType.PRIMARY, LinkButtonType.SECONDARY,
            LinkButtonType.LINK -> UiTheme.colors.linkButtonColor

            LinkButtonType.PRIMARY_ACTIVE, LinkButtonType.SECONDARY_ACTIVE,
            LinkButtonType.LINK_ACTIVE -> UiTheme.colors.linkButtonActiveColor

            else -> UiTheme.colors.linkButtonColor
        }

        return textStyle.copy(color = textColor)
    }

    fun setText(text: String) {
        textState.value = text
    }

    @Composable
    override fun Content() = UiThemeInterop {
        LinkButton(
            text = textState.value.orEmpty(),
            style = getTextStyleForButtonType(),
        ) {
            performClick()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        LinkButtonType.PRIMARY,
        LinkButtonType.PRIMARY_ACTIVE,
        LinkButtonType.SECONDARY,
        LinkButtonType.SECONDARY_ACTIVE,
        LinkButtonType.LINK,
        LinkButtonType.LINK_ACTIVE
    )
    annotation class LinkButtonType {
        companion object {
            const val PRIMARY = 0
            const val PRIMARY_ACTIVE = 1
            const val SECONDARY = 2
            const val SECONDARY_ACTIVE = 3
            const val LINK = 4
            const val LINK_ACTIVE = 5
        }
    }
}

/*
 * Bundles the theme values the Compose interop layer needs into one immutable object built from an
 * Android Context: colors, typography, dimensions and per-component styles. The companion create
 * method fills each field through its matching create function and passes density only to
 * typography, so one instance reflects a single context and density. Value equality over all nine
 * fields lets two separately built instances compare as the same theme.
 */
package com.avast.android.ui.compose.theme.interop

import android.content.Context
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiDimens
import com.avast.android.ui.compose.UiGradients
import com.avast.android.ui.compose.UiShapes
import com.avast.android.ui.compose.UiTypography
import com.avast.android.ui.compose.components.UiAiLabelStyle
import com.avast.android.ui.compose.components.UiButtonStyles
import com.avast.android.ui.compose.components.UiCardLegacyStyle
import com.avast.android.ui.compose.components.UiCardStyles
import com.avast.android.ui.compose.components.UiIconWithBadgeStyle
import com.avast.android.ui.compose.components.UiTextFieldStyle
import com.avast.android.ui.compose.theme.interop.components.createAiLabelStyle
import com.avast.android.ui.compose.theme.interop.components.createIconWithBadgeStyle
import com.avast.android.ui.compose.theme.interop.components.createLegacyCardStyle

/**
 * Every property is read-only and set once in the constructor, which is what the Immutable
 * annotation promises Compose. cardLegacyStyle is private but still counts in equality, hashing
 * and toString.
 */
@Immutable
class UiThemeInteropParams(
    val colors: UiColors,
    val typography: UiTypography,
    val dimens: UiDimens,
    val buttonStyles: UiButtonStyles,
    val iconWithBadgeStyle: UiIconWithBadgeStyle,
    val textFieldStyle: UiTextFieldStyle,
    val aiLabelStyle: UiAiLabelStyle,
    val cardStyle: UiCardStyles,
    private val cardLegacyStyle: UiCardLegacyStyle,
) {
    /**
     * Reference identity short-circuits first; otherwise every field, the private cardLegacyStyle
     * included, must match through its own equals. A constructor field added later has to be added
     * here and to hashCode to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiThemeInteropParams) return false

        if (colors != other.colors) return false
        if (typography != other.typography) return false
        if (dimens != other.dimens) return false
        if (buttonStyles != other.buttonStyles) return false
        if (iconWithBadgeStyle != other.iconWithBadgeStyle) return false
        if (textFieldStyle != other.textFieldStyle) return false
        if (aiLabelStyle != other.aiLabelStyle) return false
        if (cardStyle != other.cardStyle) return false
        if (cardLegacyStyle != other.cardLegacyStyle) return false

        return true
    }

    /**
     * Folds the fields in the same order equals compares them, with the usual multiply-by-31 step,
     * so equal instances always hash equal; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + typography.hashCode()
        result = 31 * result + dimens.hashCode()
        result = 31 * result + buttonStyles.hashCode()
        result = 31 * result + iconWithBadgeStyle.hashCode()
        result = 31 * result + textFieldStyle.hashCode()
        result = 31 * result + aiLabelStyle.hashCode()
        result = 31 * result + cardStyle.hashCode()
        result = 31 * result + cardLegacyStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiThemeInteropParams(colors=$colors, typography=$typography, dimens=$dimens, buttonStyles=$buttonStyles, iconWithBadgeStyle=$iconWithBadgeStyle, textFieldStyle=$textFieldStyle, aiLabelStyle=$aiLabelStyle, cardStyle=$cardStyle, cardLegacyStyle=$cardLegacyStyle)"
    }

    companion object {
        /**
         * All styles come from the same context, so the result reflects that context's theme; only
         * typography also depends on density.
         */
        fun create(context: Context, density: Density): UiThemeInteropParams {
            val colors = createColors(context)
            val dimens = createDimens(context)
            return UiThemeInteropParams(
                colors = colors,
                typography = createTypography(context, density),
                dimens = dimens,
                buttonStyles = UiButtonStyles.create(colors, UiShapes.fromDimens(dimens), dimens, UiGradients.fromColors(colors)),
                iconWithBadgeStyle = createIconWithBadgeStyle(context),
                textFieldStyle = UiTextFieldStyle.create(colors),
                aiLabelStyle = createAiLabelStyle(context),
                cardStyle = UiCardStyles.create(colors, dimens),
                cardLegacyStyle = createLegacyCardStyle(context)
            )
        }
    }
}

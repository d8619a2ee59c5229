/*
 * The text styles of the design system: display, headline, title, subtitle, body, caption and
 * button styles, plus underlined variants of body and caption. defaultTypography gives the library
 * defaults; the interop layer builds one from the Android theme. The button text styles that
 * buttons use are derived from the two button styles.
 */
package com.avast.android.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

@Immutable
data class UiTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val headline: TextStyle,
    val title1: TextStyle,
    val subtitle: TextStyle,
    val body1: TextStyle,
    val body1Regular: TextStyle,
    val body2: TextStyle,
    val caption: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val body1Underline: TextStyle,
    val body2Underline: TextStyle,
    val captionUnderline: TextStyle,
) {
    /** Label style of small and medium buttons. */
    val buttonTextSmall: TextStyle get() = button2

    /** Label style of large and extra large buttons. */
    val buttonTextLarge: TextStyle get() = button1

    // The names below are the ones the components use for the base styles above.
    val button: TextStyle get() = button1
    val body: TextStyle get() = body1Regular
    val bodyLarge: TextStyle get() = body1Regular
    val bodyMedium: TextStyle get() = body2
    val bodySmall: TextStyle get() = caption
    val bodySemiBold: TextStyle get() = body1
    val bodyStyle: TextStyle get() = body2
    val textRegular: TextStyle get() = body1Regular
    val textStyle: TextStyle get() = body2
    val title: TextStyle get() = title1
    val titleLarge: TextStyle get() = headline
    val titleMedium: TextStyle get() = title1
    val titleRegular: TextStyle get() = subtitle
    val titleStyle: TextStyle get() = title1
    val primaryStyle: TextStyle get() = title1
    val secondaryStyle: TextStyle get() = body2
    val title3: TextStyle get() = subtitle
    val subtitle1: TextStyle get() = subtitle
    val subtitle2: TextStyle get() = body2
    val subtitleStyle: TextStyle get() = body2
    val headlineSmall: TextStyle get() = headline
    val headline1: TextStyle get() = display1
    val header: TextStyle get() = headline
    val headerLargeStyle: TextStyle get() = headline
    val headerNormalStyle: TextStyle get() = subtitle
    val label: TextStyle get() = caption
    val labelSmall: TextStyle get() = caption
    val overline: TextStyle get() = caption
    val small: TextStyle get() = caption
    val smallStyle: TextStyle get() = caption
    val stepNumber: TextStyle get() = caption
    val numberStyle: TextStyle get() = display2
    val cardTitle: TextStyle get() = subtitle
    val cardSubtitle: TextStyle get() = body2
    val bannerTitle: TextStyle get() = subtitle
    val boxBody: TextStyle get() = body2
    val link: TextStyle get() = body2Underline
    val linkButtonStyle: TextStyle get() = button2
    val linkButtonPrimaryStyle: TextStyle get() = button2
    val linkButtonSecondaryStyle: TextStyle get() = button2
    val baseBRegular: TextStyle get() = body1Regular
    val body2Medium: TextStyle get() = body2.copy(fontWeight = FontWeight.Medium)

    companion object {
        fun defaultTypography(): UiTypography {
            fun style(size: Int, line: Int, weight: FontWeight, spacing: Float) =
                TextStyle(fontSize = size.sp, lineHeight = line.sp, fontWeight = weight, letterSpacing = spacing.sp)
            val body1Regular = style(16, 24, FontWeight.Normal, 0.3f)
            val body2 = style(14, 20, FontWeight.Normal, 0.3f)
            val caption = style(12, 16, FontWeight.Normal, 0.3f)
            return UiTypography(
                display1 = style(30, 38, FontWeight.Bold, 0.6f),
                display2 = style(24, 30, FontWeight.Bold, 0.5f),
                headline = style(20, 26, FontWeight.Bold, 0.3f),
                title1 = style(18, 24, FontWeight.Bold, 0.3f),
                subtitle = style(16, 22, FontWeight.Bold, 0.3f),
                body1 = style(14, 20, FontWeight.Bold, 0.6f),
                body1Regular = body1Regular,
                body2 = body2,
                caption = caption,
                button1 = style(16, 24, FontWeight.Bold, 0.6f),
                button2 = style(14, 20, FontWeight.Bold, 0.6f),
                body1Underline = body1Regular.copy(textDecoration = TextDecoration.Underline),
                body2Underline = body2.copy(textDecoration = TextDecoration.Underline),
                captionUnderline = caption.copy(textDecoration = TextDecoration.Underline),
            )
        }
    }
}

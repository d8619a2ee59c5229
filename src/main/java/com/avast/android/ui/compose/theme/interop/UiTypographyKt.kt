/*
 * Builds the Compose typography for the theme interop layer from Android theme attributes.
 * createFontFamily resolves four font resources, each tied to a distinct weight, and
 * createTypography takes that family by default and derives eleven base text styles plus three
 * underlined variants. Each style reads its text size, weight, letter spacing and line height from
 * its own attribute, passing a numeric default alongside. All styles share one line-height
 * alignment and trim. Neither function keeps state between calls, so every call rebuilds the
 * family and styles from the context.
 */
package com.avast.android.ui.compose.theme.interop

import android.content.Context
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTypography
import com.avast.android.ui.utils.AttrsUtils

/**
 * The four entries share one font style and differ only in weight, so Compose's font matching
 * picks the file whose weight best fits a text style's fontWeight. A theme can swap any file
 * through uiFontPrimary to uiFontQuaternary, with the R.font resource in the same call passed as
 * the default.
 */
fun createFontFamily(context: Context) = FontFamily(
    Font(
        resId = AttrsUtils.getStyledResourceId(context, R.attr.uiFontPrimary, R.font.font_primary),
        weight = FontWeight.Bold,
        style = FontStyle.Normal
    ),
    Font(
        resId = AttrsUtils.getStyledResourceId(context, R.attr.uiFontSecondary, R.font.font_secondary),
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal
    ),
    Font(
        resId = AttrsUtils.getStyledResourceId(context, R.attr.uiFontTertiary, R.font.font_tertiary),
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    ),
    Font(
        resId = AttrsUtils.getStyledResourceId(context, R.attr.uiFontQuaternary, R.font.font_quaternary),
        weight = FontWeight.Medium,
        style = FontStyle.Normal
    )
)

// Theme attributes override the default size, weight, letter spacing and line height of each style.
fun createTypography(context: Context, density: Density, fontFamily: FontFamily = createFontFamily(context)) =
    with(TextStyle.Default) {
        // Each style copies TextStyle.Default, so any property not set here, such as color, keeps
        // its default. The theme integer is wrapped in FontWeight, which Compose accepts only in
        // the range 1 to 1000, so an out-of-range value fails here. With no overrides, display1
        // gets size 30f, spacing 0.6f and line height 38f, the largest defaults of all the styles.
        val display1 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiDisplay1TextSize, 30f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiDisplay1FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiDisplay1LetterSpacing, 0.6f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiDisplay1LineHeight, 38f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // display2 is one step smaller, with 24f text on a 30f line, and is the only style
        // defaulting to 0.5f letter spacing.
        val display2 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiDisplay2TextSize, 24f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiDisplay2FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiDisplay2LetterSpacing, 0.5f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiDisplay2LineHeight, 30f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // The default line height is 6f above the size here (20f to 26f), the same gap as title1
        // (18f to 24f) and subtitle (16f to 22f). All three default to 0.3f spacing and the
        // Bold weight.
        val headline = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiHeadlineTextSize, 20f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiHeadlineFontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiHeadlineLetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiHeadlineLineHeight, 26f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        val title1 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiTitle1TextSize, 18f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiTitle1FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiTitle1LetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiTitle1LineHeight, 24f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        val subtitle = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiSubtitleTextSize, 16f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiSubtitleFontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiSubtitleLetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiSubtitleLineHeight, 22f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // body1 and body2 default to the same 14f size and 20f line height. They differ only in
        // default weight (FontWeight Bold versus Normal) and letter spacing (0.6f versus 0.3f), so a
        // theme setting those attributes equally makes them identical.
        val body1 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody1TextSize, 14f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiBody1FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiBody1LetterSpacing, 0.6f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody1LineHeight, 20f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // body1Regular defaults to 16f text on a 24f line, larger than body1's 14f and 20f. It
        // takes the Normal weight default like body2 and caption, and body1Underline below is copied
        // from this style rather than from body1.
        val body1Regular = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody1RegularTextSize, 16f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiBody1RegularFontWeight, FontWeight.Normal.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiBody1RegularLetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody1RegularLineHeight, 24f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        val body2 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody2TextSize, 14f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiBody2FontWeight, FontWeight.Normal.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiBody2LetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiBody2LineHeight, 20f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // caption has the smallest defaults, 12f text on a 16f line, and is the base for
        // captionUnderline.
        val caption = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiCaptionTextSize, 12f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiCaptionFontWeight, FontWeight.Normal.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiCaptionLetterSpacing, 0.3f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiCaptionLineHeight, 16f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // The button styles reuse body sizes: button1 defaults to 16f and 24f like body1Regular,
        // button2 to 14f and 20f like body1. Both use 0.6f spacing and the Bold weight default.
        val button1 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiButton1TextSize, 16f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiButton1FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiButton1LetterSpacing, 0.6f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiButton1LineHeight, 24f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        val button2 = copy(
            fontFamily = fontFamily,
            fontSize = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiButton2TextSize, 14f).toSp() },
            fontWeight = FontWeight(AttrsUtils.getStyledInt(context, R.attr.uiButton2FontWeight, FontWeight.Bold.weight)),
            letterSpacing = AttrsUtils.getStyledFloat(context, R.attr.uiButton2LetterSpacing, 0.6f).sp,
            lineHeight = with(density) { AttrsUtils.getStyledDimension(context, R.attr.uiButton2LineHeight, 20f).toSp() },
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
        // The underlined variants are copied after their base styles are fully resolved, so they
        // inherit every theme override of body1Regular, body2 and caption and change only
        // textDecoration. Theming body1Regular's size, for example, also resizes body1Underline.
        UiTypography(
            display1 = display1,
            display2 = display2,
            headline = headline,
            title1 = title1,
            subtitle = subtitle,
            body1 = body1,
            body1Regular = body1Regular,
            body2 = body2,
            caption = caption,
            button1 = button1,
            button2 = button2,
            body1Underline = body1Regular.copy(
                textDecoration = TextDecoration.Underline
            ),
            body2Underline = body2.copy(
                textDecoration = TextDecoration.Underline
            ),
            captionUnderline = caption.copy(
                textDecoration = TextDecoration.Underline
            ),
        )
    }

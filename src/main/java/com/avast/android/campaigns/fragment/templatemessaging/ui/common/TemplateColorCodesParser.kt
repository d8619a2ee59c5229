/*
 * Turns text holding @{name} color codes into a styled AnnotatedString whose colors come from the
 * current UiTheme. withResolvedColorCodes first swaps each code for a #RRGGBB hex string and
 * records the resolved colors in order. fromHtml then parses the rewritten text, and
 * applyColorSpans walks the parsed spans against that ordered list to put each color back with its
 * alpha. The color list is the only state passed between the steps, so its order must match the
 * order of the parsed spans; resolving reads theme colors, so the entry point must run in a
 * composition.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.fromHtml
import com.avast.android.ui.compose.UiTheme
import java.util.Locale

/**
 * Values are composable lambdas rather than colors, so each name is read from UiTheme only when it
 * is resolved, inside the caller's composition; keys are matched case-sensitively.
 */
private val RECOGNIZED_GDS_PALETTE_COLOR_MAP: Map<String, @Composable () -> Color> =
    mapOf(
        "background" to { UiTheme.colors.background },
        "onBackground" to { UiTheme.colors.onBackground },
        "onBackgroundSecondary" to { UiTheme.colors.onBackgroundSecondary },
        "onBackgroundDisabled" to { UiTheme.colors.onBackgroundDisabled },
        "onBackgroundLight" to { UiTheme.colors.onBackgroundLight },
        "onBackgroundExtraLight" to { UiTheme.colors.onBackgroundExtraLight },
        "main" to { UiTheme.colors.main },
        "onMain" to { UiTheme.colors.onMain },
        "onMainSecondary" to { UiTheme.colors.onMainSecondary },
        "onMainDisabled" to { UiTheme.colors.onMainDisabled },
        "onMainLight" to { UiTheme.colors.onMainLight },
        "onMainExtraLight" to { UiTheme.colors.onMainExtraLight },
        "accent" to { UiTheme.colors.accent },
        "onAccent" to { UiTheme.colors.onAccent },
        "onAccentSecondary" to { UiTheme.colors.onAccentSecondary },
        "onAccentDisabled" to { UiTheme.colors.onAccentDisabled },
        "onAccentLight" to { UiTheme.colors.onAccentLight },
        "onAccentExtraLight" to { UiTheme.colors.onAccentExtraLight },
        "accentHighContrast" to { UiTheme.colors.accentHighContrast },
        "surface" to { UiTheme.colors.surface },
        "onSurface" to { UiTheme.colors.onSurface },
        "onSurfaceSecondary" to { UiTheme.colors.onSurfaceSecondary },
        "onSurfaceDisabled" to { UiTheme.colors.onSurfaceDisabled },
        "onSurfaceLight" to { UiTheme.colors.onSurfaceLight },
        "onSurfaceExtraLight" to { UiTheme.colors.onSurfaceExtraLight },
        "critical" to { UiTheme.colors.critical },
        "onCritical" to { UiTheme.colors.onCritical },
        "onCriticalSecondary" to { UiTheme.colors.onCriticalSecondary },
        "onCriticalDisabled" to { UiTheme.colors.onCriticalDisabled },
        "onCriticalLight" to { UiTheme.colors.onCriticalLight },
        "onCriticalExtraLight" to { UiTheme.colors.onCriticalExtraLight },
        "attention" to { UiTheme.colors.attention },
        "onAttention" to { UiTheme.colors.onAttention },
        "onAttentionSecondary" to { UiTheme.colors.onAttentionSecondary },
        "onAttentionDisabled" to { UiTheme.colors.onAttentionDisabled },
        "onAttentionLight" to { UiTheme.colors.onAttentionLight },
        "onAttentionExtraLight" to { UiTheme.colors.onAttentionExtraLight },
        "success" to { UiTheme.colors.success },
        "onSuccess" to { UiTheme.colors.onSuccess },
        "onSuccessSecondary" to { UiTheme.colors.onSuccessSecondary },
        "onSuccessDisabled" to { UiTheme.colors.onSuccessDisabled },
        "onSuccessLight" to { UiTheme.colors.onSuccessLight },
        "onSuccessExtraLight" to { UiTheme.colors.onSuccessExtraLight },
        "premium" to { UiTheme.colors.premium },
        "onPremium" to { UiTheme.colors.onPremium },
        "onPremiumSecondary" to { UiTheme.colors.onPremiumSecondary },
        "onPremiumDisabled" to { UiTheme.colors.onPremiumDisabled },
        "onPremiumLight" to { UiTheme.colors.onPremiumLight },
        "onPremiumExtraLight" to { UiTheme.colors.onPremiumExtraLight },
    )

/**
 * Transform a string with UI template engine color codes contained in it with @{colorName} to an [AnnotatedString] with colors set for selected text.
 */
@Composable
fun buildAnnotatedStringWithResolvedColorCodes(
    text: String,
    colorMap: Map<String, @Composable () -> Color> = RECOGNIZED_GDS_PALETTE_COLOR_MAP,
    defaultColor: Color = UiTheme.colors.onBackground
): AnnotatedString {
    // The parsed text is appended whole first, so the styles added later line up with the same
    // character offsets as in baseAnnotated.
    val result = AnnotatedString.Builder()
    // colorStack holds one color per code occurrence, in the order the codes appear.
    val (html, colorStack) = withResolvedColorCodes(text, colorMap, defaultColor)

    val baseAnnotated = AnnotatedString.fromHtml(html)
    result.append(baseAnnotated)

    applyColorSpans(result, baseAnnotated, colorStack)

    return result.toAnnotatedString()
}

//when setting color to SpanStyle we don't care about alpha, so we compare colors ignoring alpha
private fun colorsMatchIgnoringAlpha(a: Color, b: Color): Boolean {
    // Masking keeps only the RGB bits, so 0x80FF0000 and 0xFFFF0000 both reduce to 0xFF0000 and
    // count as equal.
    return (a.toArgb() and 0x00FFFFFF) == (b.toArgb() and 0x00FFFFFF)
}

/**
 * The stack is consumed in order: a span takes the next stack color only when its RGB matches, and
 * only then does the index advance. Otherwise the span keeps its parsed color, and the same stack
 * entry is tried again on the following span.
 */
private fun applyColorSpans(
    builder: AnnotatedString.Builder,
    base: AnnotatedString,
    colorStack: List<Color>
) {
    var colorIndex = 0

    base.spanStyles.forEach { range ->
        val existingStyle = range.item

        val color = if (colorIndex < colorStack.size) {
            val next = colorStack[colorIndex]
            // Worked example: an accent of ARGB 0x80FF0000 was written as #FF0000, so the parsed
            // span is opaque; this match returns the stack color and restores the 0x80 alpha.
            if (colorsMatchIgnoringAlpha(next, existingStyle.color)) {
                colorIndex++
                next
            } else {
                existingStyle.color
            }
        } else {
            existingStyle.color
        }

        // Only color, size, weight and family go into the new style; the span appended with the
        // base text stays underneath over the same range.
        builder.addStyle(
            SpanStyle(
                color = color,
                fontSize = existingStyle.fontSize,
                fontWeight = existingStyle.fontWeight,
                fontFamily = existingStyle.fontFamily
            ),
            range.start,
            range.end
        )
    }
}

@Composable
private fun toColor(
    name: String,
    colorMap: Map<String, @Composable () -> Color>,
    defaultColor: Color
): Color {
    // Names missing from colorMap fall back to defaultColor, which is still pushed onto the stack
    // like any resolved color.
    return colorMap[name]?.invoke() ?: defaultColor
}

@Composable
private fun withResolvedColorCodes(
    text: String,
    colorMap: Map<String, @Composable () -> Color>,
    defaultColor: Color
): Pair<String, List<Color>> {
    val colorStack = mutableListOf<Color>()
    var workingText: String = text

    // Each pass removes at least one code, so the loop ends; a "@{" with no later "}" stops it,
    // and that code and everything after it stay as written.
    while (workingText.contains("@{")) {
        val start = workingText.indexOf("@{")
        if (start == -1) break

        val end = workingText.indexOf("}", start)
        if (end == -1) break

        // The name is everything between "@{" and the first "}" after it, taken untrimmed.
        val colorName = workingText.substring(start + 2, end)
        val color = toColor(colorName, colorMap, defaultColor)
        val token = "@{$colorName}"
        // Alpha is dropped from the text here, so 0x80FF0000 becomes "#FF0000"; the alpha survives
        // only in colorStack.
        val hex = String.format(Locale.getDefault(), "#%06X", color.toArgb() and 0xFFFFFF)

        // replaceFirst rewrites only this occurrence, so a repeated code is resolved and pushed
        // onto the stack once per occurrence.
        workingText = workingText.replaceFirst(token, hex)
        colorStack.add(color)
    }

    // Returns the rewritten text together with the colors in occurrence order.
    return workingText to colorStack
}

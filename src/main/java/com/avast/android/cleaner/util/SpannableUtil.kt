/*
 * Builds SpannableStringBuilder text for TextViews. Tag-marked text gets a colour and optional
 * bold span. A "%i" marker is swapped for an inline image scaled to a given height, and the rest
 * of that text is parsed as legacy HTML.
 */
package com.avast.android.cleaner.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

object SpannableUtil {
    // Removes the tags and applies the spans to the text between them
    private fun applySpans(
        text: String,
        tagStart: String,
        tagEnd: String,
        spans: List<CharacterStyle>,
    ): SpannableStringBuilder {
        // If either tag is missing, the text is returned as-is and the tags are not stripped.
        if (!text.contains(tagStart) || !text.contains(tagEnd)) {
            return SpannableStringBuilder(text)
        }
        // Only the first start tag and first end tag bound the span, but replace strips every
        // occurrence of each.
        val start = text.indexOf(tagStart)
        val spannedText = text.replace(tagStart, "")
        // The end index is read after the start tag is removed and before the end tag is, so it
        // already points into the trimmed text: "a{0}bc{/0}" gives start 1, "abc{/0}" gives end 3,
        // and the span covers "bc".
        val end = spannedText.indexOf(tagEnd)
        val trimmedText = spannedText.replace(tagEnd, "")
        val spanned = SpannableStringBuilder(trimmedText)
        spans.forEach { style ->
            spanned.setSpan(style, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }

    fun buildColoredSpannable(
        text: String,
        @ColorInt color: Int,
        tagStart: String = "{0}",
        tagEnd: String = "{/0}",
        bold: Boolean = false,
    ): SpannableStringBuilder {
        // The colour span always comes first; bold adds a second span over the same range.
        val spans = mutableListOf<CharacterStyle>(ForegroundColorSpan(color))
        if (bold) {
            spans.add(StyleSpan(Typeface.BOLD))
        }
        return applySpans(text, tagStart, tagEnd, spans.toList())
    }

    fun buildTextWithImage(text: String, drawable: Drawable, size: Float): SpannableStringBuilder {
        if (!text.contains("%i")) {
            return SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        // One placeholder character stands in for each "%i", so the image span is one character
        // long.
        val replacement = 160.toChar().toString()
        val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val start = spanned.indexOf("%i")
        var index = start
        while (index >= 0) {
            spanned.replace(index, index + 2, replacement)
            index = spanned.indexOf("%i", index + 1)
        }
        // The height is scaled to size and the width keeps the aspect ratio: intrinsic 96x48 with
        // size 24 gives scale 0.5 and bounds 48x24.
        val imageScale = size / drawable.intrinsicHeight.toFloat()
        drawable.setBounds(0, 0, (drawable.intrinsicWidth * imageScale).toInt(), (drawable.intrinsicHeight * imageScale).toInt())
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // The span sits at the index of the first "%i" in the parsed text, measured after the
        // HTML is parsed.
        spanned.setSpan(span, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanned
    }

}

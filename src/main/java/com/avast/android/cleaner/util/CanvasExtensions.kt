/*
 * Adds a Canvas extension that aligns text on a point by fractions of its measured width and of
 * its font height.
 */
package com.avast.android.cleaner.util

import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint

/**
 * Draws the text so that the given fractions of its width and height lie left of and above the point (x, y).
 */
inline fun Canvas.drawAlignedText(
    text: String,
    x: Float,
    y: Float,
    alignX: Float,
    alignY: Float,
    textBounds: Rect,
    textPaint: TextPaint,
) {
    with(textPaint) {
        val ascent = ascent()
        val height = descent() - ascent
        getTextBounds(text, 0, text.length, textBounds)
        // For example, width 100, left 2, x 200 and alignX 0.5 draw at 148. Ascent -30, descent
        // 10, y 100 and alignY 0.5 put the baseline at 110.
        drawText(
            text,
            x - (textBounds.width() * alignX) - textBounds.left,
            y - (height * alignY) - ascent,
            textPaint
        )
    }
}

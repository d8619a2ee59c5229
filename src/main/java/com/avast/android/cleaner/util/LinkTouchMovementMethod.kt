/*
 * Tracks which LinkSpan a finger is on and highlights it. Touch-down marks the span pressed and
 * selects its text, and moving off it cancels the press. Lifting delegates to LinkMovementMethod,
 * so the click fires only if the finger stayed on the span. The pressedSpan field carries the span
 * between events of one gesture.
 */
package com.avast.android.cleaner.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {

    private var pressedSpan: LinkSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findLinkSpan(textView, spannable, event)
                if (pressedSpan != null) {
                    pressedSpan!!.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findLinkSpan(textView, spannable, event)
                // Leaving the span drops the press for the rest of the gesture, so a later release
                // does not click.
                if (pressedSpan != null && span != pressedSpan) {
                    pressedSpan!!.setPressed(false)
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                // Only a still-pressed span forwards the event to super, which is where
                // LinkMovementMethod dispatches the click on release.
                if (pressedSpan != null) {
                    pressedSpan!!.setPressed(false)
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        return true
    }

    private fun findLinkSpan(textView: TextView, text: Spannable, event: MotionEvent): LinkSpan? {
        var x = event.x
        var y = event.y.toInt()

        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        // For example, y 40 with top padding 8 and scrollY 100 maps to layout y 132.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x)

        val link = text.getSpans(offset, offset, LinkSpan::class.java)
        return if (link.isNotEmpty() && isWithinSpan(offset, text, link[0])) link[0] else null
    }

    private fun isWithinSpan(offset: Int, text: Spannable, span: LinkSpan): Boolean {
        return span.let { text.getSpanStart(it) <= offset && offset <= text.getSpanEnd(it) }
    }
}

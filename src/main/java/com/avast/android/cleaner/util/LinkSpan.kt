/*
 * A URLSpan that paints a translucent background while marked pressed and clears the TextView
 * selection before opening its URL. LinkTouchMovementMethod sets and clears the pressed flag from
 * touch events.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.avast.android.ui.R

open class LinkSpan(url: String, context: Context) : URLSpan(url) {

    private val pressedColor: Int
    private var pressed = false

    init {
        // The theme colour colorLinkPressed with alpha 100 of 255, roughly 40 percent opacity.
        this.pressedColor = ColorUtils.setAlphaComponent(AttrUtil.resolveThemeData(context, R.attr.colorLinkPressed), 100)
    }

    private fun clearSelection(widget: View) {
        if (widget is TextView) {
            val widgetSpannableText = widget.text
            if (widgetSpannableText is Spannable) {
                Selection.removeSelection(widgetSpannableText)
            }
        }
    }

    /**
     * The selection is cleared first so the highlight set on touch-down does not stay after the
     * link opens.
     */
    override fun onClick(widget: View) {
        clearSelection(widget)
        super.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        val currentColor = ds.bgColor
        ds.bgColor = if (pressed) pressedColor else currentColor
    }

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }
}

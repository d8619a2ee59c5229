/*
 * A ClickableSpan that draws its text in one fixed color, with or without an underline, and passes
 * clicks to a lambda.
 */
package com.pritario.feature.licensing.walletkey

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A ClickableSpan with a custom text color and optional underline.
 *
 * @param color The color of the text.
 * @param underlined Whether the text should be underlined.
 * @param onClickListener The action to be performed when the span is clicked.
 */
internal class ColorClickableSpan(
    private val color: Int,
    private val underlined: Boolean,
    private val onClickListener: (View) -> Unit
) : ClickableSpan() {
    override fun onClick(view: View) = onClickListener(view)

    /**
     * Sets the text color and underline of the span.
     *
     * @param ds The text paint for the span.
     */
    override fun updateDrawState(ds: TextPaint) {
        // The base call runs first so that the color and underline set below replace its default
        // link styling.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underlined
    }
}

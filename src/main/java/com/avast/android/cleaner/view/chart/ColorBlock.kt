/*
 * A small block in one colour, the key of a chart legend row.
 */
package com.avast.android.cleaner.view.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class ColorBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun setColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}

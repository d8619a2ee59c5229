/*
 * Builds the rows of a storage card's legend in code: a dot in the category's colour, the
 * category's label and its size, one row per call appended to the container.
 */
package com.avast.android.cleaner.util

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

object UIUtils {
    fun addCardRow(inflater: LayoutInflater, container: ViewGroup, value: Long, @ColorInt color: Int, label: String) {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val dotSize = (10 * density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, (4 * density).toInt(), 0, (4 * density).toInt())
        }
        val dot = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
        }
        row.addView(dot, LinearLayout.LayoutParams(dotSize, dotSize).apply { marginEnd = (8 * density).toInt() })
        row.addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { text = ConvertUtils.formatSize(value) })
        container.addView(row)
    }
}

/*
 * View helpers for the detail screens. addCardRow appends one legend row to a card table: a small
 * square in the category colour, the category label, and the formatted size at the end.
 */
package com.avast.android.cleaner.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

object UIUtils {

    /**
     * Builds the row from plain views (the inflater supplies the context) and adds it at the end
     * of the container.
     */
    @JvmStatic
    fun addCardRow(inflater: LayoutInflater, container: ViewGroup, size: Long, color: Int, label: String) {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val marker = View(context).apply { setBackgroundColor(color) }
        val markerSize = (12 * density).toInt()
        row.addView(marker, LinearLayout.LayoutParams(markerSize, markerSize).apply { marginEnd = (8 * density).toInt() })
        row.addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { text = ConvertUtils.formatSize(size) })
        container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

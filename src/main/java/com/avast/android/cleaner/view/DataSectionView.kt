/*
 * One figure of a result card: a value with its unit above a name. The value's content
 * description can be set apart from the shown text, which the caller animates.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class DataSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueView = TextView(context)
    private val unitView = TextView(context)
    private val nameView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val valueRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(valueView)
            addView(unitView)
        }
        addView(valueRow)
        addView(nameView)
    }

    fun setValue(value: CharSequence) {
        valueView.text = value
    }

    fun setValueContentDescription(description: CharSequence) {
        valueView.contentDescription = description
    }

    fun setUnit(unit: CharSequence) {
        unitView.text = unit
    }

    fun setName(name: CharSequence) {
        nameView.text = name
    }
}

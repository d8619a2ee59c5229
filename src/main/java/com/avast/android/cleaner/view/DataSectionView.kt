/*
 * One figure of a result card: a value with its unit above a name. The value's content
 * description can be set apart from the shown text, which can count up to its value.
 */
package com.avast.android.cleaner.view

import androidx.annotation.ColorInt
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.avast.android.cleaner.util.ConvertUtils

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

    /**
     * Colours the value and its unit, which tell this section apart from the others.
     */
    fun setColor(@ColorInt color: Int) {
        valueView.setTextColor(color)
        unitView.setTextColor(color)
    }

    private var valueAnimator: ValueAnimator? = null

    /**
     * Counts the shown value up from 0 to valueTo; formatter turns each animation frame into text.
     */
    fun animateLeftValue(valueTo: Int, formatter: (ValueAnimator) -> String) {
        startValueAnimation(ValueAnimator.ofInt(0, valueTo), formatter)
    }

    /**
     * Counts the shown byte count up from 0 to valueTo, written in the unit that is set.
     */
    fun animateRightValue(valueTo: Long) {
        val unit = unitView.text.toString()
        startValueAnimation(ValueAnimator.ofFloat(0f, valueTo.toFloat())) { animator ->
            ConvertUtils.formatWithDecimals((animator.animatedValue as Float).toLong(), unit)
        }
    }

    private fun startValueAnimation(animator: ValueAnimator, formatter: (ValueAnimator) -> String) {
        valueAnimator?.cancel()
        valueAnimator = animator.apply {
            duration = 1000
            addUpdateListener { setValue(formatter(it)) }
            start()
        }
    }

    fun pauseAnimation() {
        valueAnimator?.pause()
    }

    fun resumeAnimation() {
        valueAnimator?.resume()
    }

    fun cancelAnimation() {
        valueAnimator?.cancel()
    }
}

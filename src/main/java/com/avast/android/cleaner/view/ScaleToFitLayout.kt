/*
 * A frame whose single child is scaled down, keeping its proportions, when it is larger than the
 * frame.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScaleToFitLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val child = getChildAt(0) ?: return
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        if (childWidth == 0 || childHeight == 0) return
        val scale = minOf(1f, width.toFloat() / childWidth, height.toFloat() / childHeight)
        child.pivotX = childWidth / 2f
        child.pivotY = 0f
        child.scaleX = scale
        child.scaleY = scale
    }
}

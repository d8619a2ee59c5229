/*
 * Reads values from the current theme through TypedValue, and builds a solid shape drawable from a
 * theme colour. Each method uses a fresh TypedValue. resolveAttribute is called with resolveRefs
 * true, so attribute references are followed to their final value before data, resourceId or
 * string is read.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.R

object AttrUtil {
    @JvmStatic
    fun resolveThemeData(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // The data is returned whether or not resolution succeeded.
        return typedValue.data
    }

    fun createGradientDrawable(context: Context, shape: Int): Drawable {
        val backgroundColor = resolveThemeData(context, com.avast.android.ui.R.attr.ﹺ)
        // Both gradient stops are the same colour, so the result is a solid fill and the
        // orientation has no visible effect.
        return GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(backgroundColor, backgroundColor)).apply {
            this.shape = shape
        }
    }

    fun getAttrColor(context: Context): Int {
        val widgetColorAttr = intArrayOf(com.avast.android.ui.R.attr.ͺ)

        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, widgetColorAttr)
        val widgetColor = typedArray.getColor(0, 0)
        // getColor falls back to 0 when the attribute has no value, and the TypedArray is recycled
        // only after the colour has been read.
        typedArray.recycle()
        return widgetColor
    }

    /**
     * @return resource id of resource to which the attribute resolves, or 0 if the attribute was not found
     */
    fun resolveAttrResourceId(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * @return string to which the attribute resolves, or null if the attribute was not found or the string could not be
     * retrieved
     */
    fun resolveAttrString(context: Context, @AttrRes attr: Int): String? {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true)) {
            return null
        }
        // A resource reference is loaded as a string, and any failure gives null. Only an inline
        // value falls through to typedValue.string.
        if (typedValue.resourceId != 0) {
            try {
                return context.getString(typedValue.resourceId)
            } catch (ignored: Exception) {
            }
            return null
        }
        return typedValue.string.toString()
    }
}

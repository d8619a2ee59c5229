/*
 * Reads single theme attributes from a Context in two ways. Styled helpers resolve one attribute
 * via obtainStyledAttributes and always recycle the TypedArray. Theme helpers resolve into a
 * TypedValue and return the default when resolution fails or, for strings and booleans, the type
 * differs.
 */
package com.avast.android.ui.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.IdRes

object AttrsUtils {

    fun getStyledDimension(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: Float
    ): Float = context.obtainStyledAttributes(intArrayOf(attrRes)).run {
        // The array holds only the requested attribute, so index 0 is it. The finally block
        // recycles the array even if the getter throws.
        try {
            getDimension(0, defaultValue)
        } finally {
            recycle()
        }
    }

    fun getStyledFloat(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: Float
    ): Float = context.obtainStyledAttributes(intArrayOf(attrRes)).run {
        try {
            getFloat(0, defaultValue)
        } finally {
            recycle()
        }
    }

    fun getStyledInt(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: Int
    ): Int = context.obtainStyledAttributes(intArrayOf(attrRes)).run {
        try {
            getInt(0, defaultValue)
        } finally {
            recycle()
        }
    }

    fun getStyledResourceId(
        context: Context,
        @AttrRes attrRes: Int,
        @IdRes defaultValue: Int
    ): Int = context.obtainStyledAttributes(intArrayOf(attrRes)).run {
        try {
            getResourceId(0, defaultValue)
        } finally {
            recycle()
        }
    }

    @JvmStatic
    fun getThemeInt(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: Int
    ): Int = TypedValue().apply {
        // Passing true follows references to the final value. On failure, the return inside the
        // inline apply lambda exits getThemeInt with the default. Any resolved type is accepted,
        // and its raw data is returned.
        if (!context.theme.resolveAttribute(attrRes, this, true)) {
            return defaultValue
        }
    }.data

    fun getThemeString(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: String
    ): String = TypedValue().apply {
        // The string is read only when the resolved type is TYPE_STRING; anything else yields the
        // default.
        if (!context.theme.resolveAttribute(attrRes, this, true) || type != TypedValue.TYPE_STRING) {
            return defaultValue
        }
    }.string.toString()

    fun getThemeBoolean(
        context: Context,
        @AttrRes attrRes: Int,
        defaultValue: Boolean
    ): Boolean = TypedValue().apply {
        // A boolean attribute is stored as an int in data, so any nonzero value maps to true.
        if (!context.theme.resolveAttribute(attrRes, this, true) || type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue
        }
    }.data != 0
}

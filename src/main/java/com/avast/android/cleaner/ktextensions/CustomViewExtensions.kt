package com.avast.android.cleaner.ktextensions

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.ContextCompat

/**
 * Attempts to extract a color. If a standard color is not found, it then
 * attempts to resolve it from a resource ID if one is provided.
 *
 * @param context Context for resolving references to resources.
 * @param index The integer identifier of the attribute to get.
 * @return The style's color value, or 0 if it cannot be resolved or is invalid.
 */
fun TypedArray.getColorOrResource(context: Context, index: Int): Int {
    // Try to get the color directly first.
    getColor(index, 0).takeIf { it != 0 }?.let { return it }
    // If the color is not a direct value, try to get it via a resource ID.
    getResourceId(index, 0).takeIf { it != 0 }?.let { resId ->
        return ContextCompat.getColor(context, resId)
    }
    // If neither is found, return a default value.
    return 0
}

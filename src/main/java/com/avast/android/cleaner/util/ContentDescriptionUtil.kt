/*
 * Gives a pluralised spoken description only for sizes that getUnitSymbol labels plainly "B", and
 * returns null otherwise.
 */
package com.avast.android.cleaner.util

import android.content.Context
import com.avast.android.cleaner.translations.R

fun getByteContentDescription(context: Context, bytes: Long): String? {
    if (ConvertUtils.getUnitSymbol(bytes) == "B") {
        return context.resources.getQuantityString(R.plurals.content_description_bytes, bytes.toInt(), bytes.toInt())
    }
    return null
}

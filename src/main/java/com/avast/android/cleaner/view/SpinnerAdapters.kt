/*
 * Builds the adapter of a spinner from a string-array resource, each entry shown with the given
 * item layout.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes

fun createSpinnerAdapter(
    context: Context,
    @ArrayRes entriesResId: Int,
    @LayoutRes itemLayoutResId: Int,
): ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(context, entriesResId, itemLayoutResId)

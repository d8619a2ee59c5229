/*
 * Parcelable start route whose passthroughArgs default to an empty bundle.
 */
package com.avast.android.cleaner.main

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartRoute(
    val passthroughArgs: Bundle = bundleOf()
) : Route

/*
 * PlaceholderRoute takes no arguments. Because it is a parcelable data object, it can be stored in
 * a Bundle and restored as the same single instance.
 */
package com.avast.android.cleaner.main

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
internal data object PlaceholderRoute : Route, Parcelable

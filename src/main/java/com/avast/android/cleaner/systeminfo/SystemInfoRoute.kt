/*
 * Parcelable, argument-free navigation Route; every reference is the same singleton object.
 */
package com.avast.android.cleaner.systeminfo

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object SystemInfoRoute : Route

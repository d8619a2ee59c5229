/*
 * Parcelable route with package names, a start index (default 0) and a system-apps flag (default
 * false).
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppItemDetailRoute(
    val appPackages: List<String>,
    val defaultPosition: Int = 0,
    val systemApps: Boolean = false,
) : Route

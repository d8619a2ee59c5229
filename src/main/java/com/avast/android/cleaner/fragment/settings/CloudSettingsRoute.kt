/*
 * Parcelable route to cloud settings; its single flag defaults to false when omitted.
 */
package com.avast.android.cleaner.fragment.settings

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudSettingsRoute(val closeAfterSuccessfulConnection: Boolean = false) : Route

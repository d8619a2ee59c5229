/*
 * Parcelable singleton route that identifies the paywall destination in navigation.
 */
package com.avast.android.cleaner.subscription

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object PaywallRoute : Route

/*
 * Parcelable route to the ad countdown that carries the origin of the ad and an optional route to
 * open next.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterstitialAdCountdownRoute(
    val origin: InterstitialAdOrigin,
    val nextRoute: Route?,
) : Route

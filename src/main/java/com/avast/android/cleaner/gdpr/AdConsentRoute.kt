package com.avast.android.cleaner.gdpr

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

/** Navigation route for the ad consent screen. */
@Parcelize
data object AdConsentRoute : Route

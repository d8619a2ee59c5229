/*
 * Parcelable singleton route to license activation; it carries no arguments.
 */
package com.avast.android.cleaner.promo

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object LicenseActivationRoute : Route

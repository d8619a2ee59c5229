/*
 * Parcelable singleton route for the add-device destination.
 */
package com.avast.cleaner.billing.impl.addDevice

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object AddDeviceRoute : Route

/*
 * Reports location as enabled when either the network or the GPS provider is on, with one shared
 * instance per app scope.
 */
package com.avast.android.cleaner.util

import android.location.LocationManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class LocationServiceUtils(
    private val locationManager: LocationManager
) {

    fun isLocationEnabled(): Boolean {
        return try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        } catch (e: Exception) {
            // Any exception from the provider checks is reported as disabled.
            false
        }
    }
}

/*
 * Counts location services being switched on as the GPS permission. To grant it, the code opens
 * the system location settings and then a guide overlay.
 */
package com.pritario.permission

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

internal class GPS : OOAPermission {

    override fun isGranted(context: Context): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
    }

    override fun openSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        // Launched after the settings screen, so the guide's text explains what to do there.
        GuideActivity.start(context, context.getString(R.string.gps_guide_description))
    }
}

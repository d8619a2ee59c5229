/*
 * Builds StaticSettings from PropertyManager properties. Absent properties fall back to a built-in
 * geolocation host, no test country, and false for both exclude flags.
 */
@file:JvmName("StaticSettingsKt")

package com.pritario.regionlocator

import com.lanretro.propertymanager.PropertyManager

private fun getTestCountry(manager: PropertyManager): String? {
    return manager.getProperty("regionlocator.test.country")
}

private fun readExcludeIp(manager: PropertyManager): Boolean {
    val readValue = manager.getProperty("regionlocator.test.exclude.ip")
    // toBoolean returns true only for "true" in any letter case, so other text such as "yes"
    // counts as false.
    return readValue?.toBoolean() ?: false
}

private fun readExcludeSim(manager: PropertyManager): Boolean {
    val readValue = manager.getProperty("regionlocator.test.exclude.sim")
    return readValue?.toBoolean() ?: false
}

private fun getGeolocationHost(manager: PropertyManager): String {
    return manager.getProperty("regionlocator.geolocation.host") ?: "https://geolocation.example"
}

/**
 * Reads every property anew on each call, and RegionLocator calls this once per instance through
 * its lazy field.
 */
internal fun PropertyManager.createStaticSettings(): StaticSettings {
    return StaticSettings(
        geoLocationHost = getGeolocationHost(this),
        userAgent = this.userAgent,
        country = getTestCountry(this),
        excludeSim = readExcludeSim(this),
        excludeIP = readExcludeIp(this))
}

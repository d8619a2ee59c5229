/*
 * One source of the device's country code (SIM, IP geolocation, locale).
 */
package com.pritario.regionlocator

internal interface CountryProvider {
    /** The country code this source finds, or "" when it finds none. */
    suspend fun fetchCountry(): String
}

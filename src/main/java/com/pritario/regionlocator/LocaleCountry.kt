/*
 * Returns the primary locale's country, or a fixed two-letter code when it fails the length check.
 */
package com.pritario.regionlocator

import android.content.Context

internal class LocaleCountry(private val context: Context) : CountryProvider {
    override suspend fun fetchCountry() = with(Provider.getDeviceLocale(context).country) {
        if (this.isValidCountryCode) {
            this
        } else {
            "QA"
        }
    }
}

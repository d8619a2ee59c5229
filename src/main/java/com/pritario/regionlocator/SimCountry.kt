/*
 * Country of the SIM card, upper-cased; "" when the device has no SIM country.
 */
package com.pritario.regionlocator

import android.content.Context
import java.util.Locale

internal class SimCountry(private val context: Context) : CountryProvider {
    override suspend fun fetchCountry(): String =
        Provider.getTelephonyManager(context).simCountryIso.orEmpty().uppercase(Locale.ROOT)
}

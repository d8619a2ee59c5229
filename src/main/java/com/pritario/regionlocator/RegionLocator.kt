/*
 * Resolves a country code once and then serves it from preferences. countryCode tries the stored
 * value first, then a test override from static settings, then the SIM, IP and locale providers in
 * that order, and saves the first valid result. Settings, preferences and providers are built
 * lazily, so the providers and their request queue exist only after a cache miss.
 */
package com.pritario.regionlocator

import android.content.Context
import com.lanretro.symlog.SymLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Retrieve country code from a variety of sources
class RegionLocator(private val context: Context) {

    private val prefsLazy = lazy { Provider.createPreferences(context) }
    private val prefs by prefsLazy

    private val staticSettingsLazy = lazy { Provider.getStaticSettings() }
    private val staticSettings by staticSettingsLazy

    /**
     * mapOf keeps insertion order, which fixes the SIM, IP, LOCALE order of the loop below.
     */
    private val countryProvidersLazy = lazy {
        mapOf(
                Source.SIM to SimCountry(
                    context
                ),
                Source.IP to IPCountry(
                    staticSettings.geoLocationHost,
                    staticSettings.userAgent,
                    Provider.createRequestQueue(context)
                ),
                Source.LOCALE to LocaleCountry(context)
        )
    }
    private val countryProviders by countryProvidersLazy

    private enum class Source {
        SIM,
        IP,
        LOCALE
    }

    companion object {
        /**
         * Because it lives in the companion, all instances share it, so concurrent lookups run one
         * at a time and later callers find the value the first one stored.
         */
        private val mutex = Mutex()
    }

    val country: String get() = prefs.country

    suspend fun countryCode(): String {

        mutex.withLock {
            // Country code has already been discovered
            if (country.isValidCountryCode) {
                SymLog.d("RegionLocator", "getCountry Cached=$country")
                return country
            }

            // Is there a test case
            staticSettings.country?.takeIf { it.isValidCountryCode }?.let { test ->
                prefs.country = test
                // Once saved, the test country is served by the cache check above on later calls,
                // even if the property is removed.
                SymLog.d("RegionLocator", "getCountry Test=$country")
                return country
            }

            // Fetch country codes from countryProviders
            for ((key, provider) in countryProviders) {

                if (key == Source.SIM && staticSettings.excludeSim) {
                    continue
                }

                if (key == Source.IP && staticSettings.excludeIP) {
                    continue
                }

                // LOCALE is never skipped and its provider always returns a code of valid length,
                // so the loop returns there at the latest.
                val next = provider.fetchCountry()
                if (next.isValidCountryCode) {
                    SymLog.d("RegionLocator", "getCountry $key=$next")
                    prefs.country = next
                    return country
                }
            }

            // This should never be reached
            return country
        }
    }
}

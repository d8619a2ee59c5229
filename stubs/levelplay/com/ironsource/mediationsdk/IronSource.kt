/*
 * Stand-in for the IronSource SDK entry point (not served here): keeps the consent it is given.
 */
package com.ironsource.mediationsdk

object IronSource {
    @Volatile
    private var consentGranted: Boolean = false

    @JvmStatic
    fun setConsent(consent: Boolean) {
        consentGranted = consent
    }
}

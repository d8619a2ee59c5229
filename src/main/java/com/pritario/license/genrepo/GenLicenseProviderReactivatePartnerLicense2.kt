/*
 * Each call finds the first LicenseWebViewCallback in the receiver's callbacks list, reading the
 * list again every time.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback

internal class GenLicenseProviderReactivatePartnerLicense2(
    private val receiver: Any,
) : () -> LicenseWebViewCallback? {

    // A null entry also ends the search and yields null.
    override fun invoke(): LicenseWebViewCallback? =
        with(receiver as GenLicenseProvider) {
            // The cast throws ClassCastException unless receiver is a GenLicenseProvider; as?
            // turns a missing match into null.
            callbacks.find { it == null || it is LicenseWebViewCallback } as? LicenseWebViewCallback
        }
}

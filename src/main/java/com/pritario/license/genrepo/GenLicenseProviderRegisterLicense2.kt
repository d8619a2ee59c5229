/*
 * Each call looks up the first LicenseWebViewCallback registered in the receiver's callbacks,
 * evaluated afresh per call.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback

internal class GenLicenseProviderRegisterLicense2(
    private val receiver: Any,
) : () -> LicenseWebViewCallback? {

    // A null entry also ends the search and yields null.
    override fun invoke(): LicenseWebViewCallback? =
        with(receiver as GenLicenseProvider) {
            // The hard cast fails for any receiver other than GenLicenseProvider; find returns
            // null on an empty list.
            callbacks.find { it == null || it is LicenseWebViewCallback } as? LicenseWebViewCallback
        }
}

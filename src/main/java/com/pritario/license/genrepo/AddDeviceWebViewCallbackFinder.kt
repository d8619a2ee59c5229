/*
 * Turns a GenLicenseProvider into a no-argument function that returns the first
 * LicenseWebViewCallback among the provider's callbacks, or null when none matches.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddDeviceWebViewCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> LicenseWebViewCallback? {

    override fun invoke(): LicenseWebViewCallback? {
        // A null entry also passes the nullable type test, so if it comes first the lookup returns
        // null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is LicenseWebViewCallback? } as? LicenseWebViewCallback
    }
}

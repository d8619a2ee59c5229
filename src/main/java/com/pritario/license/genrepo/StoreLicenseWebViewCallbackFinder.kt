/*
 * Gives a no-argument function over a GenLicenseProvider that returns the first
 * LicenseWebViewCallback found among its callbacks, or null.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoreLicenseWebViewCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> LicenseWebViewCallback? {

    override fun invoke(): LicenseWebViewCallback? {
        // The search repeats on each call and stops at the first hit; a null element returns null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is LicenseWebViewCallback? } as? LicenseWebViewCallback
    }
}

/*
 * Holds a GenLicenseProvider as its receiver and, when invoked, returns the first
 * LicenseWebViewCallback in that provider's callback collection, or null if none is present.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PartnerCodeLicenseWebViewCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> LicenseWebViewCallback? {

    override fun invoke(): LicenseWebViewCallback? {
        // Because the type test is nullable, a null element that comes before any callback ends
        // the search with null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is LicenseWebViewCallback? } as? LicenseWebViewCallback
    }
}

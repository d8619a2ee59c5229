/*
 * Wraps a GenLicenseProvider so that calling it returns the earliest LicenseWebViewCallback in
 * that provider's callbacks, or null when nothing matches.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RegisteredLicenseWebViewCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> LicenseWebViewCallback? {

    override fun invoke(): LicenseWebViewCallback? {
        // A null element also satisfies the nullable type check, so if it comes first the cast
        // gives null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is LicenseWebViewCallback? } as? LicenseWebViewCallback
    }
}

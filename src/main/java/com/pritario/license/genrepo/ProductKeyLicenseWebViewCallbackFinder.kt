/*
 * Works as a no-argument supplier over one GenLicenseProvider, scanning its callbacks in order and
 * returning the first LicenseWebViewCallback, otherwise null.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.LicenseWebViewCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductKeyLicenseWebViewCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> LicenseWebViewCallback? {

    override fun invoke(): LicenseWebViewCallback? {
        // The lookup runs again on every invoke, so it sees callbacks registered after
        // construction; an earlier null element returns null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is LicenseWebViewCallback? } as? LicenseWebViewCallback
    }
}

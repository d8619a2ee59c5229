/*
 * Acts as a no-argument function, tied to one GenLicenseProvider, that returns the first
 * VpnCallback among its callbacks or null.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.VpnCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloudConnectVpnCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> VpnCallback? {

    override fun invoke(): VpnCallback? {
        // A null entry matches VpnCallback? as well and ends the search with null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is VpnCallback? } as? VpnCallback
    }
}

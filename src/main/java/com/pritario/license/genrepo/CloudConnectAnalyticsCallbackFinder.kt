/*
 * Wraps a provider so that invoking it searches that provider's callbacks for the first
 * AnalyticsCallback, returning null if none is found.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.AnalyticsCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloudConnectAnalyticsCallbackFinder(repo: GenLicenseProvider) :
    FunctionReferenceImpl(0, repo, GenLicenseProvider::class.java, "getCallBack", "getCallBack()Ljava/lang/Object;", 0), () -> AnalyticsCallback? {

    override fun invoke(): AnalyticsCallback? {
        // The safe cast makes a null match, or no match at all, come back as null.
        return GenLicenseProvider.callbacksFor((receiver as GenLicenseProvider)).find { it is AnalyticsCallback? } as? AnalyticsCallback?
    }
}

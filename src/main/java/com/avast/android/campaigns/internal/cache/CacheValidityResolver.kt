/*
 * Decides whether cached data still matches the client by hashing the current client parameters
 * and comparing that hash with the one kept in settings.
 */
package com.avast.android.campaigns.internal.cache

import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.http.ClientParamsHelper
import com.rendavia.mobile.params.hashParameters

internal class CacheValidityResolver(
    private val clientParamsHelper: ClientParamsHelper,
    private val settings: Settings,
) {

    /**
     * Recomputed on every call, so a parameter change takes effect at the next check.
     */
    private fun currentCacheKey(): String = clientParamsHelper.prepareCommonClientParams().hashParameters()

    // The cache stays valid while the stored key matches the one built from the current client parameters.
    fun isCacheValid(): Boolean = currentCacheKey() == settings.getCacheHash()

    fun storeCurrentKey() {
        // Until this first runs, isCacheValid compares against whatever settings.getCacheHash() already
        // holds.
        settings.setCacheHash(currentCacheKey())
    }
}

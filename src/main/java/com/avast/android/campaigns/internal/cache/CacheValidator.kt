/*
 * Thin wrapper exposing cache validity checks and key refresh from CacheValidityResolver.
 */
package com.avast.android.campaigns.internal.cache

internal class CacheValidator(private val cacheValidityResolver: com.avast.android.campaigns.internal.cache.CacheValidityResolver) {

    fun isValid(): Boolean = cacheValidityResolver.isCacheValid()

    fun refresh() = cacheValidityResolver.storeCurrentKey()
}

/*
 * Subclass of CachingState holding the result of localCachingState applied to the given state.
 */
package com.avast.android.campaigns.internal

internal class LocalCachingState(cachingState: CachingState) : CachingState() {
    val cachingState: CachingState = cachingState
}

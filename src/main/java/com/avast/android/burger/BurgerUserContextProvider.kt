package com.avast.android.burger

import com.avast.analytics.proto.blob.burger.UserContext

/**
 * Provides the user context to be attached to events.
 */
interface BurgerUserContextProvider {
    /**
     * When called, returns `UserContext.Builder` of which `.build()` is ready for being called.
     */
    fun getUserContextBuilder(): UserContext.Builder?
}

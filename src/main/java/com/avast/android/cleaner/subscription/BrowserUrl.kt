/*
 * Holds a URL count limit that depends on the build flavor.
 */
package com.avast.android.cleaner.subscription

import com.avast.android.cleaner.core.Flavor

object BrowserUrl {
    /**
     * Custom-flavor builds get 4; every other flavor gets 3.
     */
    private val maxUrlCount = if (Flavor.isCustom) 4 else 3
}

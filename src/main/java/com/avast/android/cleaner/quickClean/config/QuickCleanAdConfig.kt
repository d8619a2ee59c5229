/*
 * Hooks for deciding whether to show and load an ad; the defaults show none and load nothing.
 */
package com.avast.android.cleaner.quickClean.config

import android.app.Activity
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute

interface QuickCleanAdConfig {
    fun shouldShowAd(fragmentArguments: QuickCleanRoute): Boolean = false

    suspend fun loadAd(activity: Activity): Any? = null
}

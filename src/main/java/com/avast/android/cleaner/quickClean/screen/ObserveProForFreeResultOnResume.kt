/*
 * Limits result observation to the times when the owner is resumed.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig

internal suspend fun QuickCleanFragment.observeProForFreeResultOnResume(
    owner: LifecycleOwner,
    navController: NavController,
    key: String,
    config: QuickCleanProForFreeConfig
) {
    // The block is cancelled when the owner drops below RESUMED and restarted on each resume; this
    // call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeProForFreeResult(navController, key, config)
    }
}

/*
 * Supplies the Intent that a QuickCleanFragment uses to open InterstitialAccessibilityActivity,
 * and is bound as the app-scoped singleton implementation of QuickCleanAccessibilityConfig. The
 * intent always carries a "type" extra set to AccessibilityType.CLEAN. requireActivity throws if
 * the fragment is not attached, so createIntent must be called only while it is attached.
 */
package com.avast.android.cleaner.quickclean.config

import android.content.Intent

import androidx.core.os.bundleOf

import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanAccessibilityConfig
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ModuleConfig
@Inject
@SingleIn(AppScope::class)
@ContributesBinding(scope = AppScope::class)
class AclQuickCleanAccessibilityConfig : QuickCleanAccessibilityConfig {
    override fun createIntent(fragment: QuickCleanFragment) =
        Intent(fragment.requireActivity(), InterstitialAccessibilityActivity::class.java).apply {
            putExtras(bundleOf("type" to InterstitialAccessibilityActivity.AccessibilityType.CLEAN))
        }

}

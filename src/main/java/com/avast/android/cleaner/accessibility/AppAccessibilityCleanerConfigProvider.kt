/*
 * Supplies the cleaner core with its accessibility configuration, built from the injected context
 * and tracking manager plus the app-locking packages detected on the device.
 */
package com.avast.android.cleaner.accessibility

import android.content.Context
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.util.AppLockingHelper
import com.avast.android.cleanercore2.accessibility.AccessibilityCleanerConfig
import com.avast.android.cleanercore2.accessibility.AccessibilityCleanerConfigProvider
import dev.zacsweers.metro.Inject

@Inject
class AppAccessibilityCleanerConfigProvider(
    private val context: Context,
    private val trackingManager: TrackingManager,
) : AccessibilityCleanerConfigProvider {

    /**
     * Each call builds a new config and runs AppLockingPackages.detect again; nothing is cached
     * here.
     */
    override fun createConfig(): AccessibilityCleanerConfig = AccessibilityCleanerConfig(
        context,
        trackingManager,
        AppLockingHelper.AppLockingPackages.detect(context),
    )
}

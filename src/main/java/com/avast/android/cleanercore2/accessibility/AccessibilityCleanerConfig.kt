package com.avast.android.cleanercore2.accessibility

import android.content.Context
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.util.AppLockingHelper

/**
 * Holds dependencies of Cleaner accessibility component.
 */
data class AccessibilityCleanerConfig(
    val applicationContext: Context,
    val tracker: TrackingManager,
    val appLockingPackage: AppLockingHelper.AppLockingPackages
)

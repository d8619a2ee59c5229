/*
 * Fetches the system AccessibilityManager and reports true only when accessibility is enabled and
 * touch exploration is on as well.
 */
package com.avast.android.ui.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal object AccessibilityUtils {
    /**
     * Checks if accessibility is enabled on the device together with touch exploration.
     *
     * @return true if accessibility and touch exploration are both enabled, false otherwise
     */
    @Suppress("NestedBlockDepth")
    fun isAccessibilityEnabled(context: Context): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Touch exploration is consulted only after the enabled check, so a disabled manager
        // always yields false.
        return if (accessibilityManager.isEnabled) {
            accessibilityManager.isTouchExplorationEnabled
        } else {
            false
        }
    }
}

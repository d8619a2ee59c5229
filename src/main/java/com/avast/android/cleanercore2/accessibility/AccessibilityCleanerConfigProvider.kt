/*
 * Supplies the accessibility cleaner's dependencies; the app hands its provider to
 * AccessibilityOperation when it starts.
 */
package com.avast.android.cleanercore2.accessibility

interface AccessibilityCleanerConfigProvider {
    fun createConfig(): AccessibilityCleanerConfig
}

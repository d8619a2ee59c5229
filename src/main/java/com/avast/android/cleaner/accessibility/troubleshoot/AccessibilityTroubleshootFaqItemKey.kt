/*
 * Identifies each troubleshooting FAQ entry through AccessibilityTroubleshootFaqItem.key.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

enum class AccessibilityTroubleshootFaqItemKey {
    DO_NOT_USE_DEVICE_DURING_A11Y,
    FEWER_ITEMS,
    USE_FILTER_TO_CLEAN_EFFICIENTLY,
    A11Y_PERMISSION,
    XIAOMI_PERMISSION,
}

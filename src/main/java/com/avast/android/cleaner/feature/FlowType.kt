/*
 * Enumerates the kinds of cleaning or app-management flow, with no behaviour attached.
 */
package com.avast.android.cleaner.feature

enum class FlowType {
    QUICK_CLEAN,
    FORCE_STOP,
    UNINSTALL_RESET,
    DELETE,
    IMAGE_OPTIMIZE,
    DEEP_CLEAN,
    AUTO_CLEAN,
    WIDGET_CLEAN
}

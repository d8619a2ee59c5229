/*
 * Lists ad lifecycle outcomes; each trackingName is added after a tracker's prefix to form the
 * reported action name.
 */
package com.avast.android.cleaner.advertisement

enum class AdEvent(val trackingName: String) {
    LOAD_FAILED("load_failed"),
    LOAD_SUCCESS("load_success"),
    SHOW_SUCCESS("show_success"),
    SHOW_FAILED("show_failed"),
    SHOW_NOT_READY("show_not_ready")
}

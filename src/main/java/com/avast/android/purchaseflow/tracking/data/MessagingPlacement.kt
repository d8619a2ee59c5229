/*
 * Enumerates message placements, each paired with a lowercase string such as "overlay_exit" that
 * is used for lookup.
 */
package com.avast.android.purchaseflow.tracking.data

enum class MessagingPlacement(private val stringValue: String) {
    NOTIFICATION("notification"),
    OVERLAY("overlay"),
    OVERLAY_EXIT("overlay_exit"),
    PURCHASE_SCREEN("purchase_screen");

    companion object {
        @JvmStatic
        fun fromString(stringValue: String?): MessagingPlacement? {
            return values().find { it.stringValue == stringValue }
        }
    }
}

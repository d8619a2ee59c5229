/*
 * Each purchase screen type carries both a numeric id and a string label, and a type can be found
 * from either one.
 */
package com.avast.android.purchaseflow.tracking.data

/**
 * Type of the Purchase Screen which was displayed.
 */
enum class PurchaseScreenType(val id: Int, val stringValue: String) {
    PURCHASE_SCREEN_IAB(1, "web_IAB"),
    PURCHASE_SCREEN_NIAB(2, "native_IAB"),
    PURCHASE_SCREEN_DB(3, "inapp_IAB"),
    PURCHASE_SCREEN_OVERLAY(4, "overlay_IAB"),
    PURCHASE_SCREEN_EXIT_OVERLAY(5, "exit_IAB"),
    PURCHASE_SCREEN_POST_PURCHASE_MESSAGE(6, "overlay_PPM"),
    PURCHASE_SCREEN_POST_PURCHASE_UPSELL(7, "web_PPU"),

    UNDEFINED(0, "undefined");

    companion object {
        @JvmStatic
        fun fromId(requestedId: Int) = values().find { it.id == requestedId } ?: UNDEFINED

        @JvmStatic
        fun fromString(stringValue: String?) =
            values().find { it.stringValue == stringValue } ?: UNDEFINED
    }
}

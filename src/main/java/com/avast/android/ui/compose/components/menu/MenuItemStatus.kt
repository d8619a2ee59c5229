/*
 * Enumerates menu item statuses; in the drop-down items list, LOCKED alone switches a row to
 * upsell form.
 */
package com.avast.android.ui.compose.components.menu

/**
 * Enum describing the menu items state.
 */
enum class MenuItemStatus {
    /**
     * The menu item or the feature which is behind the menu item is locked.
     */
    LOCKED,
    SET_UP_REQUIRED,
    SUCCESS,
    ATTENTION,
    CRITICAL,
    NEUTRAL,
    PROGRESS,
}

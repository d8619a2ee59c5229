/*
 * Declares three card types, ordered from default through warning to critical.
 */
package com.avast.android.ui.compose.components.cards

enum class UiDashboardCardType {
    DEFAULT,
    WARNING,
    CRITICAL
}

/*
 * Enumerates three entry points: a dashboard card, a notification and a side menu.
 */
package com.avast.android.cleaner.changelog

enum class WhatsNewEntryPoint {
    DASHBOARD_CARD,
    NOTIFICATION,
    SIDE_MENU
}

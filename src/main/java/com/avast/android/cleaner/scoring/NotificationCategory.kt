/*
 * Groups the scheduled notifications by the kind of tip they give and holds each notification's
 * starting value, keyed by its tracking id. Every value starts at 0: clicks raise it and
 * dismissals lower it (NotificationValueEvaluator).
 */
package com.avast.android.cleaner.scoring

enum class NotificationCategory(val notificationMap: Map<String, Int>) {
    JUNK_CLEANING(
        mapOf(
            "low-storage-technical" to 0,
            "unnecessary-data" to 0,
        )
    ),
    APPLICATIONS(
        mapOf(
            "app-not-opened" to 0,
            "data-impact" to 0,
            "unused-system-apps" to 0,
            "battery-impact" to 0,
            "app-disk-space" to 0,
            "large-apps" to 0,
            "unused-apps-alerting" to 0,
        )
    ),
    PHOTOS(
        mapOf(
            "bad-photos" to 0,
            "old-photos" to 0,
            "optimizable-photos" to 0,
            "screenshots" to 0,
            "similar-photos" to 0,
        )
    ),
    OTHER_FILES(
        mapOf(
            "weekend-cleanup-default" to 0,
            "downloads" to 0,
            "large-video" to 0,
            "big-files" to 0,
        )
    ),
    OTHER(
        mapOf(
            "whats-new" to 0,
        )
    )
}

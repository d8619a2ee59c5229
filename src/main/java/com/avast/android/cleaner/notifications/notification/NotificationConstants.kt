/*
 * Groups source-retention marker annotations for tracking, category and notification ids; they are
 * dropped at compile time and add no runtime checks.
 */
package com.avast.android.cleaner.notifications.notification

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface NotificationConstants {
    @Retention(AnnotationRetention.SOURCE)
    annotation class TrackingId

    @Retention(AnnotationRetention.SOURCE)
    annotation class CategoryId

    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationId

    companion object
}

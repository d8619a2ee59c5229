/*
 * Suspending contract to show or cancel notifications, keyed by id, request code and optional tag.
 */
package com.avast.android.notifications.api

interface TrackingNotificationManager {

    suspend fun showNotification(trackingNotification: TrackingNotification, id: Int, requestCode: Int, tag: String?)

    suspend fun cancelNotification(id: Int, requestCode: Int, tag: String?)
}

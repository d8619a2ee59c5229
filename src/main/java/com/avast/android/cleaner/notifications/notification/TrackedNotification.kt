/*
 * Declares what every tracked notification supplies: ids, key, texts and channel, callbacks for
 * show, click, dismiss and clear, and a factory producing the TrackingNotification to post. Only
 * onCleared has a default, which does nothing.
 */
package com.avast.android.cleaner.notifications.notification

import android.content.Intent
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.notifications.api.TrackingNotification

interface TrackedNotification {
    val trackingId: String
    val notificationId: Int
    val categoryId: Int

    val notificationKey: String

    val title: String
    val description: String
    val channel: NotificationChannelModel

    fun onShow(intent: Intent)
    fun onClick(intent: Intent)
    fun onDismiss(intent: Intent)

    fun onCleared() {
        // default empty
    }

    fun createTrackingNotification(): TrackingNotification

    val tag: String?
}

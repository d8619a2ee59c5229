/*
 * Gives tracked notifications shared defaults: application context, no extras, no-op show and
 * dismiss hooks, and a tag equal to the tracking id. Building is delegated to NotificationProvider
 * with this object and its extras.
 */
package com.avast.android.cleaner.notifications.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.notifications.provider.NotificationProvider
import com.avast.android.notifications.api.TrackingNotification

abstract class BaseTrackedNotification : TrackedNotification {

    protected val appContext: Context = ProjectApp.instance.applicationContext

    protected open val extras: Bundle? = null

    /**
     * Lazy, so trackingId is read only after the subclass properties exist.
     */
    private val tagLazy = lazy {
        trackingId
    }

    override val tag: String?
        get() = tagLazy.value

    override fun onShow(intent: Intent) {
        // default empty
    }

    override fun createTrackingNotification(): TrackingNotification {
        return NotificationProvider.buildNotification(this, extras)
    }

    override fun onDismiss(intent: Intent) {
        // default empty
    }
}

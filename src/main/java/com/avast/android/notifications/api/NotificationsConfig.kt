/*
 * Bundles the context, safeguard filter and updater, tracker and optional notification managers
 * that the notifications code needs into one value-based configuration.
 */
package com.avast.android.notifications.api

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.notifications.safeguard.api.SafeguardUpdater
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

data class NotificationsConfig(
    val context: Context,
    val safeguardFilter: SafeguardFilter,
    val safeguardUpdater: SafeguardUpdater,
    val tracker: Tracker<in NotificationEvent>,
    val notificationManager: NotificationManager? = null,
    val notificationManagerCompat: NotificationManagerCompat? = null,
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
)

/*
 * Supplies the platform notification manager and two compat wrappers, any of which may be null.
 */
package com.avast.android.notifications.internal

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

interface NotificationManagerProvider {

    fun get(): NotificationManager?

    fun getCompat(): NotificationManagerCompat

    fun getCompatPossiblyNull(): NotificationManagerCompat?
}

/*
 * Remembers how the user entered the app in this process: 0 from the launcher (set by initialize
 * on each start), 1 from the home-screen widget, 2 from a notification, together with the key of
 * that notification.
 */
package com.avast.android.cleaner.core

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class AppEntryPointHelper {
    var entryPoint: Int = 0
        private set

    var notificationKey: String? = null
        private set

    fun initialize() {
        setEntryPoint(0)
        notificationKey = null
    }

    fun setEntryPoint(entryPoint: Int) {
        DebugLog.d("AppEntryPointHelper.setEntryPoint($entryPoint)")
        this.entryPoint = entryPoint
    }

    fun setNotificationKey(key: String?) {
        notificationKey = key
    }

    /**
     * An entry that is not a notification drops the key of an earlier notification entry.
     */
    fun updateEntryPoint(entryPoint: Int) {
        setEntryPoint(entryPoint)
        if (entryPoint != 2) {
            notificationKey = null
        }
    }
}

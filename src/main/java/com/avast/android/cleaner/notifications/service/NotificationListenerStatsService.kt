/*
 * Forwards system notification-listener callbacks to NotificationListenerStatsHelper. Injection
 * happens lazily and only once, behind a flag, and every callback calls ensureInjected first so
 * the lateinit statsHelper is set before use. On connect, a null active-notification array is
 * treated as empty and exceptions are logged rather than thrown. Removals are ignored.
 */
package com.avast.android.cleaner.notifications.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class NotificationListenerStatsService : NotificationListenerService() {
    @Inject lateinit var statsHelper: NotificationListenerStatsHelper
    private var injected = false

    private fun ensureInjected() {

        if (!injected) {
            // ensures that the injection happens only once
            AppComponent.injectIntoApp(this)
            injected = true
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        ensureInjected()
        try {
            statsHelper.trackActiveNotifications(activeNotifications ?: emptyArray())
        } catch (e: Exception) {
            DebugLog.error("NotificationListenerStatsService.onListenerConnected()", e)
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        ensureInjected()
        sbn?.let { statsHelper.trackPostedNotification(it) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
    }
}

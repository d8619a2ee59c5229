/*
 * Posts a notification announcing what is new in the app, on the common channel under a fixed
 * notification id. Whether it shows is left entirely to the changelog helper from the
 * notifications entry point, queried with the notification source. Tapping it opens the what's-new
 * screen and rebuilds the back stack on the dashboard. Clearing it stores the package name in app
 * settings.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.other

import android.content.Intent
import com.avast.android.cleaner.changelog.WhatsNewEntryPoint
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.translations.R
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class WhatsNewNotification : BaseScheduledNotification() {

    override val channel: NotificationChannelModel
        get() = NotificationChannelModel.COMMON


    override val title: String
        get() {
            return appContext.getString(R.string.notification_whats_new_title, appContext.getString(R.string.app_name))
        }

    override val description: String
        get() {
            // The description gets the part of the package name after its last dot: a.b.cleaner gives
            // cleaner, and a name with no dot is used whole.
            return appContext.getString(R.string.notification_whats_new_description, appContext.packageName.substringAfterLast("."))
        }

    /**
     * Always enabled. The setter discards the value, so isEnabled cannot switch this notification
     * off.
     */
    override var isEnabled: Boolean
        get() = true
        set(enabled) {
        }

    override val settingsTitle: Int
        get() {
            return titleResId
        }

    override val trackingId: String
        get() {
            return TECHNICAL_NAME
        }

    override val isVisibleByDefault: Boolean
        get() = false

    override val notificationKey: String
        get() {
            return PREF_KEY
        }

    override val trackingPriority: Int
        get() {
            return Int.MAX_VALUE
        }

    override fun onCleared() {
        appSettings.setLastShownWhatsNewNotificationVersion(appContext.getAppInfo().appVersionName())
    }

    override val notificationId: Int
        get() {
            return NOTIFICATION_ID
        }

    override val settingsSubtitle: Int
        get() {
            return summaryResId
        }

    override val isAvailable: Boolean
        get() {
            return false
        }

    override fun shouldShow(): Boolean {
        // Look up the entry point in the component that provides it
        val entryPointClass = NotificationsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // Registration comes first. Then checkNotNull throws IllegalStateException with the
        // message below when no component provides NotificationsEntryPoint, so shouldShow throws
        // instead of returning false.
        val component: AppComponent = checkNotNull(ComponentHolder.findAppComponent(NotificationsEntryPoint::class)) {
            "Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
        }
        return (component.injectionMap[entryPointClass] as NotificationsEntryPoint).getChangelogHelper()
            .shouldShowWhatsNew(WhatsNewEntryPoint.NOTIFICATION)
    }

    /**
     * Never assigned in this class, so both hold 0, and getImportance and cooldownHours return 0.
     */
    private var titleResId = 0
    private var summaryResId = 0

    override val categoryId: Int
        get() {
            return priority
        }

    override fun onClick(intent: Intent) {
        MainActivityNavigator.openWhatsNew(appContext, BackstackBehavior.RecreateWith.Dashboard)
    }

    companion object {
        private const val NOTIFICATION_ID = 11110
        private const val TECHNICAL_NAME = "whats-new"
        private const val PREF_KEY = "whats_new_notification"
        private val priority = 41
    }
}

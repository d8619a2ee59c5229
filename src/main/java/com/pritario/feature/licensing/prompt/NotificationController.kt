/*
 * Posts licensing status notifications on a dedicated low-importance channel, which the
 * constructor creates if it does not exist yet. Each call to update checks the active state in a
 * fixed order and builds one of three Content values: expiring, expired or canceled. If none
 * matches, it cancels the shown notification. Shown contents go through a once-per-stable-version
 * gate stored in the Provider preferences, keyed by the content type string. Content defaults its
 * id to the same constant that cancelNotification removes.
 */
package com.pritario.feature.licensing.prompt

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.avast.android.ui.R as UiR
import com.pritario.feature.licensing.ActiveState
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.cancelLicensingNotification
import com.pritario.feature.licensing.createLauncherPendingIntent
import com.pritario.feature.licensing.isCanceled
import com.pritario.feature.licensing.isSeatCanceled
import com.pritario.feature.licensing.showLicensingNotification

internal class NotificationController(private val context: Context) {

    private val notificationManager: NotificationManager
    init {
        notificationManager = context.getSystemService(NotificationManager::class.java)
        // An existing channel is left unchanged, so calling the constructor again never resets its
        // name, description or importance.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.channelName),
                NotificationManager.IMPORTANCE_LOW,
            )
            notificationChannel.description = context.getString(R.string.channelDescription)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    // Each notification type is shown at most once per stable version.
    private fun showNotificationOnce(content: Content) {
        // The flag is keyed by type and version together. A new stable version lets each type be
        // shown once more.
        val stableVersion = Provider.stableVersion(context)
        val preferences = Provider.preferencesFor(context)
        if (!preferences.wasNotified(content.type, stableVersion)) {
            notificationManager.showLicensingNotification(context, content)
            // The flag is set only after showLicensingNotification returns, so a show that throws
            // is retried on the next update.
            preferences.setNotified(content.type, stableVersion)
        }
    }

    private fun cancelNotification() {
        notificationManager.cancelLicensingNotification(NOTIFICATION_ID)
    }

    /**
     * Both branches use the same type "canceled", so the seat and subscription variants share one
     * gate. Whichever appears first in a version suppresses the other.
     */
    private fun buildCanceledContent(canceledSeat: Boolean): Content {
        return if (canceledSeat) Content(
            type = "canceled",
            title = context.getString(Provider.productNameRes(context)),
            text = context.getString(R.string.canceledText),
            largeIcon = R.drawable.drawableLicensing,
            pendingIntent = context.createLauncherPendingIntent(
                hashtags = "#Notification #LicenseCanceled",
            ),
            trackingName = "licensing:license-canceled",
        ) else Content(
            type = "canceled",
            title = context.getString(Provider.productNameRes(context)),
            text = context.getString(R.string.subscriptionCanceledText),
            largeIcon = R.drawable.drawableLicensing,
            pendingIntent = context.createLauncherPendingIntent(
                hashtags = "#Notification #SubscriptionCanceled",
            ),
            trackingName = "licensing:subscription-canceled",
        )
    }

    private fun buildExpiredContent(): Content {
        // The same intent serves the notification tap and the renew action, so both lead to the
        // same place.
        val pendingIntent = context.createLauncherPendingIntent(
            hashtags = "#Notification #LicenseExpired",
        )
        return Content(
            type = "expired",
            title = context.getString(R.string.expiredTitle),
            text = context.getString(R.string.expiredText),
            largeIcon = R.drawable.drawableLicensing,
            highPriority = true,
            pendingIntent = pendingIntent,
            actions = listOf(
                Action(
                    text = context.getString(R.string.renewAction),
                    pendingIntent = pendingIntent,
                    trackingName = "licensing:license-expired:action",
                ),
            ),
            trackingName = "licensing:license-expired",
        )
    }

    /**
     * daysRemaining is both the plural quantity and the format argument. For example, 1 selects
     * the singular form and fills in 1, while 5 selects the plural form and fills in 5.
     */
    private fun buildExpiringContent(daysRemaining: Int): Content {
        val pendingIntent = context.createLauncherPendingIntent(
            url = DeepLink.Type.ONBOARD.uri,
            hashtags = "#Notification #LicenseExpiring",
        )
        return Content(
            type = "expiring",
            title = context.resources.getQuantityString(
                R.plurals.expiringDaysPlurals,
                daysRemaining,
                daysRemaining,
            ),
            text = context.getString(R.string.expiringTitle),
            largeIcon = R.drawable.drawableExpiring,
            highPriority = true,
            pendingIntent = pendingIntent,
            actions = listOf(
                Action(
                    text = context.getString(R.string.expiringAction),
                    pendingIntent = pendingIntent,
                    trackingName = "licensing:expiring:action",
                ),
            ),
            trackingName = "licensing:license-expiring",
        )
    }

    /**
     * The first matching check wins. A state where an offer is available never reaches the
     * isEntitled or canceled checks, and only a state matching none of the three clears the
     * notification.
     */
    fun update(activeState: ActiveState) {
        if (activeState.isOfferAvailable) {
            showNotificationOnce(buildExpiringContent(activeState.daysRemaining))
        } else if (activeState.isEntitled) {
            showNotificationOnce(buildExpiredContent())
        } else if (activeState.license.isCanceled()) {
            showNotificationOnce(buildCanceledContent(activeState.license.isSeatCanceled()))
        } else {
            cancelNotification()
        }
    }

    /**
     * Bundles what showLicensingNotification needs. Unless overridden, it uses the accent colour
     * attribute, normal priority, no actions and the shared notification id.
     */
    internal data class Content(
        val type: String,
        val title: String,
        val text: String,
        val largeIcon: Int,
        val trackingName: String,
        val accentColor: Int = UiR.attr.colorAccent,
        val highPriority: Boolean = false,
        val pendingIntent: PendingIntent,
        val actions: List<Action> = emptyList(),
        val notificationId: Int = NOTIFICATION_ID,
        val isExpandable: Boolean = false,
    )

    /**
     * An icon of 0 is the default when an action has no icon.
     */
    internal data class Action(
        val icon: Int = 0,
        val text: String,
        val pendingIntent: PendingIntent,
        val trackingName: String,
    )

    companion object {
        /**
         * This channel id is passed to getNotificationChannel and createNotificationChannel, so
         * changing it makes a new channel on next construction.
         */
        private const val NOTIFICATION_CHANNEL_ID = "com.pritario.feature.licensing"
        private const val NOTIFICATION_ID = 100
    }
}

/*
 * Turns a TrackedNotification into a finished TrackingNotification by filling a
 * TrackingNotificationData.Builder with the icon, tracking id, channel, a delivery priority, the
 * text and two PendingIntents. The tap intent opens NotificationRoutingActivity and the dismiss
 * intent is broadcast to NotificationReceiver. Both use the notification id as request code, so
 * with FLAG_UPDATE_CURRENT a later build for the same id reuses the earlier PendingIntent and
 * replaces its extras. The settings service is resolved lazily once for the priority choice. The
 * theme is read again on every themedContext call, so a theme change applies to the next build.
 */
package com.avast.android.cleaner.notifications.provider

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.notifications.notification.scheduled.other.WhatsNewNotification
import com.avast.android.cleaner.notifications.routing.NotificationReceiver
import com.avast.android.cleaner.notifications.routing.NotificationRoutingActivity
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.ui.R
import com.avast.android.notifications.TrackingNotificationData
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingNotification
import com.avast.android.notifications.safeguard.api.Priority

import eu.inmite.android.fw.utils.CommonImageUtils

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Holds no state except the lazily resolved settings service, so callers may use it from anywhere
 * as a singleton.
 */
@StabilityInferred(parameters = 0)
object NotificationProvider {

    /**
     * The style, the NotificationUtil defaults, the title, the optional text, the flags and both
     * intents are set in that order on one builder, and build is called last; appendingParameters
     * reach only the tap intent.
     */
    fun buildNotification(
        notification: TrackedNotification,
        appendingParameters: Bundle?,
    ): TrackingNotification {
        val builder = TrackingNotificationData.Builder(
            R.drawable.ic_notification,
            notification.trackingId,
            notification.channel.channelId,
            getSafeguardInfo(),
        )
        // Only WhatsNewNotification gets a big-picture style; every other type keeps whatever
        // style applyDefaults leaves.
        if (notification is WhatsNewNotification) {
            // checkNotNull makes a missing drawable fail the build with IllegalStateException
            // instead of passing null on to the bitmap conversion.
            val drawable = checkNotNull(
                AppCompatResources.getDrawable(
                    themedContext(),
                    com.avast.android.cleaner.R.drawable.whatsNewIcon
                )
            )
            val bigPictureBitmap = CommonImageUtils.drawableToBitmap(drawable)
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bigPictureBitmap)
            builder.setStyle(bigPictureStyle)
        }
        // Defaults are applied after the optional style and before the title, text and flags, so
        // the explicit setters that follow take effect last.
        NotificationUtil.applyDefaults(builder, themedContext())

        builder.setContentTitle(
            notification.title
        )

        // Content is not always there
        notification.description?.let { description ->
            builder.setContentText(
                description
            )
        }

        // Subsequent notifications of the same type should quietly override previous one instead of ringing
        builder.setOnlyAlertOnce(true)

        // User can dismiss this notification
        builder.setOngoing(false)

        // User can clear notification by tapping on it
        builder.setAutoCancel(true)

        // Open activity when user taps on the notification
        builder.setContentIntent(
            createActivityPendingIntent(
                notification,
                appendingParameters
            )
        )

        // Notify the receiver when the notification is dismissed
        builder.setDeleteIntent(
            createDismissPendingIntent(
                notification,
                null
            )
        )

        return builder.build()
    }

    /**
     * Until onboarding is finished, notifications are marked MUST_BE_DELIVERED; afterwards they
     * are OPT_OUT. The second SafeguardInfo argument is false in both cases.
     */
    private fun getSafeguardInfo(): SafeguardInfo {
        return if (!settingsService.isOnboardingFinished()) {
            SafeguardInfo(Priority.MUST_BE_DELIVERED, false)
        } else {
            SafeguardInfo(Priority.OPT_OUT, false)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so the lookup runs once even if the first calls come
     * from several threads.
     */
    private val settingsServiceLazy by lazy { loadSettingsService() }

    private val settingsService: AppSettingsService
        get() {
            return settingsServiceLazy
        }

    /**
     * The entry point is registered before the component lookup. If no component is found, the
     * call throws IllegalStateException, and that failure propagates from every notification
     * build.
     */
    private fun loadSettingsService(): AppSettingsService {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for ${SettingsEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    /**
     * Unlike settingsService, this repeats the component lookup on every call, so the theme
     * resource always reflects the current selectedThemePackage.
     */
    private fun themedContext(): Context {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for ${SettingsEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        val theme = (component.injectionMap[entryPointClass] as SettingsEntryPoint)
            .getAppSettingsService().selectedThemePackage

        return ContextThemeWrapper(
            ProjectApp.instance,
            theme.getThemeRes()
        )
    }

    /**
     * Appending parameters are bundled into an intent which starts activity when user taps on the notification
     */
    private fun createActivityPendingIntent(
        trackedNotification: TrackedNotification,
        appendingParameters: Bundle?
    ): PendingIntent {
        // The notification class is stored under two keys, and the tag is added only when it is
        // non-null.
        val intent = Intent(
            themedContext(),
            NotificationRoutingActivity::class.java
        )
        intent.putExtra(
            "NOTIFICATION_ID",
            trackedNotification.notificationId
        )
        intent.putExtra(
            "NOTIFICATION_CATEGORY",
            trackedNotification.categoryId
        )
        intent.putExtra(
            "NOTIFICATION_CLASS",
            trackedNotification.javaClass
        )
        intent.putExtra(
            "com.avast.android.cleaner.notifications.NotificationUtil.NOTIFICATION_CLICKED",
            trackedNotification.javaClass
        )
        trackedNotification.tag?.let {
            intent.putExtra(
                "NOTIFICATION_TAG",
                it
            )
        }
        // Appended parameters are copied last, so any entry with the same key overrides the id,
        // category, class or tag values set above.
        appendingParameters?.let { intent.putExtras(it) }

        //noinspection all
        val pendingIntent = PendingIntent.getActivity(
            themedContext(),
            trackedNotification.notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }

    /**
     * Appending parameters are bundled into an intent which is broadcast when user dismiss the notification
     */
    private fun createDismissPendingIntent(
        trackedNotification: TrackedNotification,
        appendingParameters: Bundle?
    ): PendingIntent {
        // The dismiss broadcast carries only the id and the class; category and tag are not
        // included.
        val intent = Intent(
            themedContext(),
            NotificationReceiver::class.java
        )
        intent.putExtra(
            "NOTIFICATION_ID",
            trackedNotification.notificationId
        )
        intent.putExtra(
            "NOTIFICATION_CLASS",
            trackedNotification.javaClass
        )
        // buildNotification always passes null here, so in the shown flow the dismiss intent has
        // no appended extras.
        appendingParameters?.let { intent.putExtras(it) }
        intent.action = "com.avast.android.cleaner.notifications.NotificationUtil.NOTIFICATION_DISMISSED"

        // Activity and broadcast PendingIntents are kept apart by type, so sharing the
        // notification id as request code does not make them collide.
        val pendingIntent = PendingIntent.getBroadcast(
            themedContext(),
            trackedNotification.notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }
}

/*
 * Tracked notifications: a shown notification is posted with its percent progress bar and its
 * "shown" event reaches Burger; a counted safeguard notification uses up the safeguard's daily
 * limit, so the next one is not posted and a safeguard-cancelled event is sent instead. Tapping
 * the posted one goes through the library's tracking activity, which tracks the tap and starts the
 * original activity.
 * The library keeps the first configuration of the process; the app's start in an earlier test of
 * this JVM may have set its own, so the test configures the library afresh, as a new process does,
 * and hands the app's instance back after.
 */
package com.avast.android.notifications

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification.EXTRA_PROGRESS
import android.app.Notification.EXTRA_PROGRESS_MAX
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.avast.analytics.proto.blob.notification.NotificationDetails
import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.reporter.ContextItemData
import com.avast.android.notifications.api.NotificationsConfig
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.converter.burger.registerConverters
import com.avast.android.notifications.internal.TrackingNotificationActivity
import com.avast.android.notifications.safeguard.Safeguard
import com.avast.android.notifications.safeguard.SafeguardConfig
import com.avast.android.notifications.safeguard.api.Priority
import com.avast.android.tracking2.burger.BurgerTracker
import com.avast.android.tracking2.proxy.ConverterProxy
import com.avast.android.utils.config.ConfigProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {

    private val sent = mutableListOf<TemplateBurgerEvent>()

    private val burger = object : BurgerInterface {
        override fun trackInstall(referrer: String?, clickTimestamp: Long, installBeginTimestamp: Long) = Unit
        override fun track(event: TemplateBurgerEvent) { sent += event }
        override fun addContextItem(userContextDetailData: ContextItemData?) = Unit
        override fun flush() = Unit
    }

    private val processInstance = Notifications::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var appInstance: Any? = null

    @Before
    fun configureAfresh() {
        appInstance = processInstance.get(null)
        processInstance.set(null, null)
    }

    @After
    fun handBack() = processInstance.set(null, appInstance)

    @Test
    fun shownNotificationIsPostedTrackedAndTappedAndTheSafeguardLimitHoldsTheNext() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val safeguard = Safeguard(
            SafeguardConfig(context, userOptOut = false, storageDirectory = context.filesDir),
            object : ConfigProvider<Any>() {
                override fun toBundle(value: Any?) = Bundle()
            }
        )
        val tracking = ConverterProxy().apply {
            initConsumer(BurgerTracker(burger))
            registerConverters()
        }
        Notifications.initialize(NotificationsConfig(context, safeguard, safeguard, tracking))

        val original = PendingIntent.getActivity(context, 0, Intent(context, Activity::class.java), PendingIntent.FLAG_IMMUTABLE)
        fun notification(name: String) = TrackingNotificationData.Builder(
            android.R.drawable.ic_dialog_info, name, "channel",
            SafeguardInfo(Priority.SAFE_GUARD, countNotification = true)
        ).setContentTitle("Title $name")
            .setProgress(40)
            .setContentIntent(original).build()

        Notifications.eventManager.showNotification(notification("first"), 1, 1, null)
        Notifications.eventManager.showNotification(notification("second"), 2, 2, null)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals(listOf(100, 40), posted.single().extras.run { listOf(getInt(EXTRA_PROGRESS_MAX), getInt(EXTRA_PROGRESS)) })

        val tap = shadowOf(posted.single().contentIntent).savedIntent
        Robolectric.buildActivity(TrackingNotificationActivity::class.java, tap).create()
        // the system reports the original intent delivered
        shadowOf(original).callLastOnFinished(null, 0, null, null)
        assertEquals(Activity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)

        assertEquals(listOf(listOf(35, 1, 5), listOf(35, 1, 2), listOf(35, 1, 7)), sent.map { it.event.type })
        val names = sent.map { NotificationDetails.ADAPTER.decode(it.event.blob!!).tracking_name }
        assertEquals(listOf("first", "second", "first"), names)
    }
}

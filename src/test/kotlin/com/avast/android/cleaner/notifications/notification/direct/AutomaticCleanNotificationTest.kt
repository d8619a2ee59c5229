/*
 * An automatic clean's notice, shown through the app's NotificationCenterService, is
 * posted to the system in its channel and counted into today's shown notifications.
 */
package com.avast.android.cleaner.notifications.notification.direct

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutomaticCleanNotificationTest {

    @Test
    fun theNoticeIsPostedInItsChannel() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        app.notificationCenterService.show(AutomaticCleanNotification(2_000_000L))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.allNotifications.isEmpty()) Thread.sleep(100)
        }
        val posted = manager.allNotifications.single()
        assertEquals(NotificationChannelModel.COMMON.channelId, posted.channelId)
        assertEquals(1, app.notificationCenterService.shownTodayCount)
    }
}

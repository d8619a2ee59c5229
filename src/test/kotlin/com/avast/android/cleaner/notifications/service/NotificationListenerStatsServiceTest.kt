/*
 * The notification listener counts other apps' notifications in the app's database (the
 * "notifying apps" data): on connect the active ones of the last week, then each one posted; the
 * app's own notifications, week-old ones and a repeat of the same notification are not counted.
 */
package com.avast.android.cleaner.notifications.service

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import com.avast.android.cleaner.db.AppDatabaseHelper
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleanercore.scanner.StorageFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationListenerStatsServiceTest {

    private val now = System.currentTimeMillis()

    private fun posted(pkg: String, id: Int, postTime: Long) = StatusBarNotification(
        pkg, pkg, id, null, 0, 0, Notification(), Process.myUserHandle(), null, postTime,
    )

    private fun count(pkg: String) = runBlocking(Dispatchers.IO) {
        AppDatabaseHelper(testApp).appNotificationItemDao.getItemsByPackage(pkg).size
    }

    @Test
    fun otherAppsRecentNotificationsAreCountedOnce() {
        val controller = Robolectric.buildService(NotificationListenerStatsService::class.java).create()
        val service = controller.get()
        shadowOf(service).addActiveNotification(posted("com.example.recent", 1, now - 60_000))
        shadowOf(service).addActiveNotification(posted("com.example.old", 2, now - 8 * 24 * 3_600_000L))
        shadowOf(service).addActiveNotification(posted(testApp.packageName, 3, now))
        service.onListenerConnected()
        // the notifications are stored in the background: wait for the recent one
        StorageFixture.waitFor({ count("com.example.recent") }) { count("com.example.recent") == 1 }
        assertEquals(0, count("com.example.old"))
        assertEquals(0, count(testApp.packageName))

        service.onNotificationPosted(posted("com.example.chatty", 7, now))
        service.onNotificationPosted(posted("com.example.chatty", 7, now + 2 * 3_600_000L))
        service.onNotificationPosted(posted(testApp.packageName, 8, now))
        StorageFixture.waitFor({ count("com.example.chatty") }) { count("com.example.chatty") == 1 }
        assertEquals(0, count(testApp.packageName))
    }
}

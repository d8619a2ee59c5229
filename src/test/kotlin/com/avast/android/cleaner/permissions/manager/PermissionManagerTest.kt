/*
 * The app's permission manager answers the post-notifications permissions from the
 * system: the junk-cleaning one also needs its channel, and the app-wide switch turns all off.
 */
package com.avast.android.cleaner.permissions.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    @Test
    fun postNotificationsFollowTheAppSwitchAndTheChannel() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun granted() = listOf(PostNotificationsPermission, PostNotificationsJunkCleaningPermission)
            .map { app.permissionManager.isPermissionGranted(it) }

        assertEquals(listOf(true, true), granted())

        manager.createNotificationChannel(NotificationChannel("junk_cleaning", "Junk", NotificationManager.IMPORTANCE_NONE))
        assertEquals(listOf(true, false), granted())

        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals(listOf(false, false), granted())
    }
}

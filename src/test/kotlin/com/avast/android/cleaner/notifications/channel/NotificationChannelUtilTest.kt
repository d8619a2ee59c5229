/*
 * The app's start (ProjectApp.initCore) registers every channel and group of the model;
 * a later set-up removes channels the model no longer lists but keeps the system default one.
 */
package com.avast.android.cleaner.notifications.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.avast.android.cleaner.core.ProjectApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationChannelUtilTest {

    private val app = RuntimeEnvironment.getApplication() as ProjectApp
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun theAppStartRegistersTheModelsChannelsInTheirGroups() {
        val channels = manager.notificationChannels.associateBy { it.id }
        NotificationChannelModel.entries.forEach { model ->
            val channel = channels.getValue(model.channelId)
            assertEquals(model.group.groupId, channel.group)
            assertEquals(model.importance, channel.importance)
            assertEquals(app.getString(model.title), channel.name)
        }
        assertTrue(manager.notificationChannelGroups.map { it.id }
            .containsAll(NotificationChannelGroupModel.entries.map { it.groupId }))
    }

    @Test
    fun aChannelTheModelNoLongerListsIsDeleted() {
        manager.createNotificationChannel(NotificationChannel("stale", "Stale", NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(NotificationChannel("miscellaneous", "Default", NotificationManager.IMPORTANCE_LOW))
        app.notificationChannelUtil.setUpChannels()
        val ids = manager.notificationChannels.map { it.id }
        assertTrue("stale" !in ids)
        assertTrue("miscellaneous" in ids)
    }
}

/*
 * Registers the app's notification channel groups and channels with the system from the two model
 * enums, then removes any registered channel the model no longer lists. setUpChannels is the only
 * public entry point and fixes the order of the three private steps.
 */
package com.avast.android.cleaner.notifications.channel

import android.app.NotificationChannel
import android.content.Context
import com.avast.android.ui.R
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import com.avast.android.cleaner.util.AttrUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Created by the injector from a Context and a NotificationManagerCompat, with one shared instance
 * per app scope.
 */
@Inject
@SingleIn(AppScope::class)
class NotificationChannelUtil(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
) {

    private fun createChannels() {
        NotificationChannelModel.entries.forEach { channelModel ->
            val channel = NotificationChannel(
                channelModel.channelId,
                context.getString(channelModel.title),
                channelModel.importance,
            )
            channel.description = context.getString(channelModel.description)
            channel.group = channelModel.group.groupId
            channel.enableLights(true)
            // The light color comes from resolving a theme attribute of the ui R against
            // this context.
            channel.setLightColor(AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ﹺ))
            notificationManagerCompat.createNotificationChannel(channel)
        }
    }

    private fun createChannelGroups() {
        val groups = NotificationChannelGroupModel.entries.map { groupModel ->
            NotificationChannelGroupCompat.Builder(groupModel.groupId)
                .setName(context.getString(groupModel.title))
                .build()
        }
        notificationManagerCompat.createNotificationChannelGroupsCompat(groups)
    }

    // Deletes every channel that is not defined in NotificationChannelModel, keeping the system default one
    private fun deleteObsoleteChannels() {
        // runCatching swallows any exception thrown during deletion, so this step never makes
        // setUpChannels fail.
        runCatching {
            val channelIds = NotificationChannelModel.entries.map { it.channelId } + "miscellaneous"
            notificationManagerCompat.deleteUnlistedNotificationChannels(channelIds)
        }
    }

    fun setUpChannels() {
        // Groups are created first because each channel created next names its group by id, and
        // the system expects that group to exist.
        createChannelGroups()
        createChannels()
        deleteObsoleteChannels()
    }
}

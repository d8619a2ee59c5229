/*
 * Tells the progress module to post its notifications on the background channel. The id is taken
 * from the shared channel model, so it is defined in one place.
 */
package com.avast.android.cleaner.progress

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.progress.config.ProgressModuleConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(scope = AppScope::class)
@ModuleConfig
public class AclProgressModuleConfig : ProgressModuleConfig {
    override fun getNotificationChannelId(): String = NotificationChannelModel.BACKGROUND.channelId
}

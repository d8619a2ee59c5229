/*
 * Shared behaviour of the permissions to post notifications, to the whole app or, with a
 * [channelId], to one channel. It is granted when notifications are on for the app and the channel
 * is not blocked. From Android 13 the app-wide permission is a runtime permission asked through the
 * system dialog; a blocked channel, or an older system, is turned on in the notification settings.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.PostNotificationsPermissionHelper
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow

sealed class AclPostNotificationsPermissionImpl(
    private val channelId: String? = null,
) : AclGeneralRuntimePermission() {

    abstract val permissionsSettings: PermissionsSettings

    override val permissionName: String = Manifest.permission.POST_NOTIFICATIONS

    override fun getDataProperty(context: Context): PreferencesProperty<Boolean> =
        permissionsSettings.postNotificationsPermissionRequested

    override fun isGranted(context: Context): Boolean =
        PostNotificationsPermissionHelper.isNotificationAllowed(context, channelId)

    override fun getTitle(context: Context): String = context.getString(R.string.post_notifications_title)

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> =
        listOf(Instruction(R.string.post_notifications_step))

    override fun getSettingsIntent(activity: ComponentActivity): Intent =
        PostNotificationsPermissionHelper.buildSettingsIntent(activity, channelId.takeIf { isAppWideAllowed(activity) })

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isAppWideAllowed(activity)) {
            // Nothing to ask the system for: the switch is in the notification settings.
            getSettingsIntent(activity)
        } else {
            super.createIntent(activity, flow, callback)
        }

    private fun isAppWideAllowed(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

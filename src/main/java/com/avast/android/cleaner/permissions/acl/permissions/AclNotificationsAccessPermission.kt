/*
 * Represents notification listener access as a single app-wide instance with no listener. In
 * release builds it is granted when this package appears among the enabled notification listeners.
 * It sends the user to the system notification-listener settings screen.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.NotificationsAccessPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.utils.DebugUtil

@Inject
@SingleIn(AppScope::class)
class AclNotificationsAccessPermission : AclPermission() {

    override val permission: Permission = NotificationsAccessPermission

    /**
     * No listener is provided, so status changes must be found by calling `isGranted` again.
     */
    override val listener: PermissionListenerType? = null

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> {
        return listOf(Instruction(R.string.ผ, activity.getString(R.string.ﹲ)))
    }

    override fun isGranted(context: Context): Boolean {
        // When `DebugUtil.enabled` is true, the result comes only from `DebugUtil.flag` and
        // the real system state is not read.
        return if (DebugUtil.enabled) DebugUtil.flag else NotificationManagerCompat.getEnabledListenerPackages(context)
            .contains(context.packageName)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ᒏ)
    }

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent? {
        // This opens the general notification-listener list rather than a screen specific to this
        // app, and `flow` and `callback` are unused.
        return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    }
}

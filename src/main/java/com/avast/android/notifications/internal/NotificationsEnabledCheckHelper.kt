/*
 * Works out whether a tracked notification can reach the user and, if not, why. getState first
 * looks up the notification's channel and reports CHANNEL_DISABLED when its importance is
 * IMPORTANCE_NONE. Otherwise it falls through to the app-wide check, where disabled notifications
 * are reported ahead of a missing POST_NOTIFICATIONS grant. Managers come from the shared
 * NotificationManagerProvider: an explicitly supplied compat manager is preferred, then the
 * framework manager, and a reflective app-op query is used only when neither is available.
 */
package com.avast.android.notifications.internal

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.avast.android.notifications.api.NotificationsConfig
import com.avast.android.notifications.api.TrackingNotification
import java.lang.reflect.InvocationTargetException

internal class NotificationsEnabledCheckHelper(
    private val config: NotificationsConfig,
    private val managerProvider: NotificationManagerProvider
) {
    private fun areNotificationsEnabled(): Boolean {
        val manager = managerProvider.get()
        val compat = managerProvider.getCompatPossiblyNull()
        // Only a compat manager that was supplied explicitly counts here, because the lazily built
        // default from getCompat is not consulted.
        if (compat != null) {
            return compat.areNotificationsEnabled()
        }
        if (manager != null) {
            return manager.areNotificationsEnabled()
        }

        // No manager available, query the app op through reflection
        val appOpsManager = contextOf(config).getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        val appInfo = contextOf(config).applicationInfo
        val pkg = contextOf(config).applicationContext.packageName
        val uid = appInfo.uid

        // Looks up checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant by name.
        // The app counts as enabled only if the op mode for this uid and package equals
        // MODE_ALLOWED.
        return try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow", *arrayOf(Integer.TYPE, Integer.TYPE, String::class.java)
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = opPostNotificationValue.get(Integer.TYPE) as Int

            (checkOpNoThrowMethod.invoke(
                appOpsManager, *arrayOf<Any>(value, uid, pkg)
            ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (@Suppress("UNUSED_VARIABLE") ignore: ClassNotFoundException) {
            // Any failure to find or invoke these members, and any other RuntimeException such as
            // a failed cast, is reported as enabled, so an unanswerable check never blocks
            // display.
            true
        } catch (@Suppress("UNUSED_VARIABLE") ignore: NoSuchMethodException) {
            true
        } catch (@Suppress("UNUSED_VARIABLE") ignore: NoSuchFieldException) {
            true
        } catch (@Suppress("UNUSED_VARIABLE") ignore: InvocationTargetException) {
            true
        } catch (@Suppress("UNUSED_VARIABLE") ignore: IllegalAccessException) {
            true
        } catch (@Suppress("UNUSED_VARIABLE") ignore: RuntimeException) {
            true
        }
    }

    private fun isPostPermissionGranted(): Boolean {
        // For pre-33 Android is POST_NOTIFICATIONS granted automatically
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                contextOf(config), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun getGlobalState(): NotificationState {
        val notificationsEnabled = areNotificationsEnabled()
        val permissionGranted = isPostPermissionGranted()

        // With both checks false the result is DISABLED, not PERMISSION_DENIED, because the
        // setting is tested first.
        return if (!notificationsEnabled) {
            NotificationState.DISABLED
        } else {
            if (!permissionGranted) {
                NotificationState.PERMISSION_DENIED
            } else {
                NotificationState.ENABLED
            }
        }
    }

    fun getState(notification: TrackingNotification): NotificationState {
        val manager = managerProvider.get()
        // Without a framework manager this uses getCompat, which may create the default compat
        // manager from the context.
        val notificationChannel: NotificationChannel? = if (manager != null) {
            manager.getNotificationChannel(notification.notificationId)
        } else {
            managerProvider.getCompat().getNotificationChannel(notification.notificationId)
        }

        // A missing channel gives null here, which never equals IMPORTANCE_NONE, so it falls
        // through to the app-wide state. A channel-disabled result skips the app-wide checks
        // entirely.
        return if (notificationChannel?.importance == NotificationManager.IMPORTANCE_NONE) {
            NotificationState.CHANNEL_DISABLED
        } else {
            getGlobalState()
        }
    }
}

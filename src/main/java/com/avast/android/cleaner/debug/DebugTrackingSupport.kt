/*
 * Opens the debug tracking screen in two ways: as a floating window pinned to the bottom of the
 * display, or as a messaging-style bubble notification. showBubble publishes a long-lived dynamic
 * shortcut and posts a notification under a fixed resource id. clearDebugTracking cancels that
 * same id and removes the shortcut by the same string, so the ids in both methods have to stay
 * matched. Both launch paths build the same DebugTrackingActivity intent with identical flags.
 */
package com.avast.android.cleaner.debug

import android.Manifest
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.utils.android.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DebugTrackingSupport {

    /**
     * Undoes showBubble. The notification id and the "DebugTracking" shortcut id used here must
     * equal the ones posted there, or the bubble and its shortcut remain.
     */
    fun clearDebugTracking(context: Context) {
        NotificationManagerCompat.from(context).cancel(R.id.notification_debug_tracking)

        ShortcutManagerCompat.removeLongLivedShortcuts(context, listOf("DebugTracking"))
    }

    fun launchInFloatingWindow(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, null, context, DebugTrackingActivity::class.java)
        // FLAG_ACTIVITY_NEW_DOCUMENT is needed for opening new activity instead of using
        // an existing one
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT

        val options = ActivityOptions.makeBasic()
        val screenWidth = UIUtils.getScreenWidth(context)
        val screenHeight = UIUtils.getScreenHeight(context)
        // The bounds span the full width and the bottom third of the height; for a 1800 px tall
        // screen the window runs from y 1200 to 1800.
        val screenBounds = Rect(0, 2 * screenHeight / 3, screenWidth, screenHeight)
        options.launchBounds = screenBounds

        context.startActivity(intent, options.toBundle())
    }

    fun showBubble(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, null, context, DebugTrackingActivity::class.java)
        // FLAG_ACTIVITY_NEW_DOCUMENT is needed for opening new activity instead of using
        // an existing one
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        // Both PendingIntents use request code 0 but differ by action, so the system keeps them as
        // separate entries rather than one overwriting the other. The plain intent backs the
        // bubble, and the popup-action copy is the notification tap.
        val target = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val contentIntent = Intent(intent).apply { action = "com.avast.android.cleaner.debug.ACTION_POPUP" }
        val contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_MUTABLE)

        val chatBot = Person.Builder().setName("Tracking debugger").setImportant(true).build()

        // The long-lived shortcut is what setShortcutInfo links to the notification, which a
        // messaging bubble needs.
        val shortcut = ShortcutInfoCompat.Builder(context, "DebugTracking")
            .setIntent(contentIntent).setLongLived(true).setShortLabel("Tracking debugger").build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

        val bubbleData = NotificationCompat.BubbleMetadata.Builder(target, IconCompat.createWithResource(context, R.drawable.ic_bubble))
            .setDesiredHeight(600).build()

        val notification = NotificationUtil.applyDefaults(
            NotificationCompat.Builder(context, NotificationChannelModel.COMMON.channelId)
                .setContentIntent(contentPendingIntent),
            context
        ).setContentTitle("Debug tracking").setBubbleMetadata(bubbleData)
            .setShortcutInfo(shortcut).setCategory(NotificationCompat.CATEGORY_EVENT)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true).setStyle(
                NotificationCompat.MessagingStyle(chatBot).addMessage(
                    "Click here to see tracking logs", System.currentTimeMillis(), chatBot
                )
            )

        // Without the notification permission nothing is posted. The toast goes through the main
        // dispatcher so it can be shown whatever thread called this.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Show toast
            AppCoroutineScope.launch(Dispatchers.Main) {
                Toast.makeText(context, "Missing notification permission!", Toast.LENGTH_SHORT)
                    .show()
            }
            return
        }


        // One fixed id means a new call replaces any earlier debug bubble instead of stacking
        // another.
        NotificationManagerCompat.from(context).notify(
            R.id.notification_debug_tracking,
            notification.build()
        )
    }
}

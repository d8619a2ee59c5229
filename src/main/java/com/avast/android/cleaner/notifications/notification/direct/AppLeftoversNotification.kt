/*
 * Offers to delete the leftover files of a package and runs that deletion when clicked. The
 * constructor packs the package name and size into extras, and onClick reads the same keys back
 * from the click intent. It deletes through the residual util taken from the notifications
 * component. Then, on the main thread, it shows a toast if anything was removed and tracks the
 * cleaned event either way.
 */
package com.avast.android.cleaner.notifications.notification.direct

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.di.entryPoints.TrackingEntryPoint
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification
import com.avast.android.cleaner.tracking.events.PopupResidualsCleanedEvent
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * The defaults let it be built without arguments; the title then shows a formatted size of 0 and
 * the extras hold an empty package name.
 */
class AppLeftoversNotification(packageName: String = "", deletableSize: Long = 0) : BaseTrackedNotification() {
    override val notificationId: Int
        get() = 11110

    override val categoryId: Int
        get() = 44

    override val channel: NotificationChannelModel = NotificationChannelModel.COMMON
    override val title: String =
        appContext.getString(R.string.notification_app_leftovers_title, ConvertUtils.formatSize(deletableSize))
    override val description: String = appContext.getString(R.string.notification_app_leftovers_description)
    override val trackingId: String = "app_leftovers"
    override val notificationKey: String = "residuals_notification"

    /**
     * These keys match the ones onClick reads; buildNotification receives this bundle.
     */
    override val extras: Bundle =
        bundleOf("package_name" to packageName, "deletable_size" to deletableSize)

    override fun onClick(intent: Intent) {
        // Without a package name nothing is deleted, shown or tracked.
        val packageName = intent.getStringExtra("package_name") ?: return
        // A missing size falls back to 0, which only changes the toast text.
        val deletableSize = intent.getLongExtra("deletable_size", 0)
        // Deletion runs in a coroutine, so onClick returns at once.
        AppCoroutineScope.launch {
            // Resolve the notifications entry point from its component
            val notificationsEntryPointClass = NotificationsEntryPoint::class
            // Checks the entry point, then finds its component; a missing component throws inside
            // the coroutine.
            EntryPoints.checkEntryPoint(notificationsEntryPointClass.java)
            val notificationsComponent = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
                ?: error("Component for " + NotificationsEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val residualUtil =
                (notificationsComponent.injectionMap[notificationsEntryPointClass] as NotificationsEntryPoint).getResidualUtil()
            // The returned flag alone decides whether the toast appears.
            val anyLeftOverDeleted = residualUtil.deleteLeftOvers(packageName)
            // The toast and the tracking switch to the main thread; the event is tracked even when
            // nothing was deleted.
            withContext(Dispatchers.Main) {
                if (anyLeftOverDeleted) {
                    Toast.makeText(
                        appContext,
                        appContext.getString(
                            R.string.leftovers_cleaned_out_dlg,
                            ConvertUtils.formatSize(deletableSize)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Resolve the tracking entry point from its component
                val trackingEntryPointClass = TrackingEntryPoint::class
                EntryPoints.checkEntryPoint(trackingEntryPointClass.java)
                val trackingComponent = ComponentHolder.findAppComponent(TrackingEntryPoint::class)
                    ?: error("Component for " + TrackingEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
                (trackingComponent.injectionMap[trackingEntryPointClass] as TrackingEntryPoint).trackingManager
                    .trackEvent(PopupResidualsCleanedEvent)
            }
        }
    }

    companion object
}

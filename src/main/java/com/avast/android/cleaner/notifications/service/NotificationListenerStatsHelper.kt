/*
 * Records notifications posted by other apps as rows in the app notification table. A listener
 * service feeds it in two ways: trackActiveNotifications passes the whole set of notifications
 * shown on connect, and trackPostedNotification passes each new posting. Both paths push the
 * database work onto AsyncTask's thread pool. New postings are first checked against an in-memory
 * list keyed by package and id, and saveNotification then applies a time-based check against
 * stored rows. tryReconnectService toggles the listener component and asks the system to rebind
 * it.
 */
package com.avast.android.cleaner.notifications.service

import com.avast.android.cleanercore.scanner.model.AppItem
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.appCoroutineDispatcher
import com.avast.android.cleaner.db.AppDatabaseHelper
import com.avast.android.cleaner.db.entity.AppNotificationItem
import com.avast.android.cleanercore.adviser.groups.NotificationAppsGroup
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class NotificationListenerStatsHelper(
    private val context: Context,
    private val appDatabaseHelper: AppDatabaseHelper,
    private val scanner: Scanner,
) {

    /**
     * This list grows with every distinct package/id pair and is touched only inside the
     * synchronized trackPostedNotification.
     */
    private val identifications = ArrayList<NotificationIdentification>()

    /**
     * The field is overwritten on every trackPostedNotification call and is read only within that
     * call.
     */
    private lateinit var notificationIdentification: NotificationIdentification

    /**
     * Runs on a pool thread. It skips this app's own notifications and any posted more than
     * 604,800,000 ms ago, so a post from eight days ago is not saved. removeStaleAppItems still
     * receives the whole unfiltered array.
     */
    private fun processExistingNotifications(
        notifications: Array<StatusBarNotification>,
        helper: NotificationListenerStatsHelper,
    ) {
        for (statusBarNotification in notifications) {
            // only notifications posted within the last week
            if (helper.context.packageName != statusBarNotification.packageName && statusBarNotification.postTime > System.currentTimeMillis() - 604_800_000L) {
                helper.saveNotification(statusBarNotification)
            }
        }
        helper.removeStaleAppItems(notifications)
    }

    /**
     * Does nothing unless the scanner reports a validated full scan. For each notification, the
     * first NotificationAppsGroup item with the same package is passed to onAppAdded. If a package
     * has three notifications, its item is passed three times; packages with no item are ignored.
     */
    private fun removeStaleAppItems(notifications: Array<StatusBarNotification>) {
        if (scanner.isFullyScannedValidated) {
            val group = scanner.getGroup(NotificationAppsGroup::class.java)

            for (statusBarNotification in notifications) {
                val appNotificationItem = group
                    .getItems().filterIsInstance<AppItem>().firstOrNull {
                        it.packageName == statusBarNotification.packageName
                    }

                if (appNotificationItem != null) {
                    group.onAppAdded(appNotificationItem)
                }
            }
        }
    }

    /**
     * A pass-through used by the executor Runnable; at its only call site, helper is this
     * instance.
     */
    private fun recordNotification(
        helper: NotificationListenerStatsHelper,
        statusBarNotification: StatusBarNotification,
    ) {
        helper.saveNotification(statusBarNotification)
    }

    /**
     * Called only from executor threads. Only the first stored row for this package and
     * notification id is compared.
     */
    private fun saveNotification(statusBarNotification: StatusBarNotification) {

        val appNotificationItemDao = appDatabaseHelper.appNotificationItemDao
        val packageName = statusBarNotification.packageName

        val existingAppNotificationItem = appNotificationItemDao
            .getItemsByPackageAndNotification(packageName, statusBarNotification.id)
            .firstOrNull()

        // a notification already stored is saved again only when posted more than an hour later
        if (existingAppNotificationItem == null || existingAppNotificationItem.postTime + 3_600_000L < statusBarNotification.postTime) {
            // For example, if a row is stored at 10,000 ms, a repost at 3,610,001 ms is inserted
            // as an extra row while one at 3,610,000 ms is not. Earlier rows are never removed
            // here.
            appNotificationItemDao.insert(
                AppNotificationItem(
                    null,
                    statusBarNotification.id,
                    packageName,
                    statusBarNotification.postTime,
                ),
            )
        }
    }

    /**
     * Synchronized so that the contains-then-add on identifications is atomic across concurrent
     * callers. This app's own notifications return before anything is recorded.
     */
    @Synchronized
    fun trackPostedNotification(statusBarNotification: StatusBarNotification) {
        if (context.packageName == statusBarNotification.packageName) {
            return
        }
        notificationIdentification = NotificationIdentification(
            statusBarNotification.packageName,
            statusBarNotification.id,
            statusBarNotification.postTime,
        )

        // Because equality ignores postTime, a given package/id pair reaches saveNotification from
        // this path at most once per instance, even if it is reposted hours later.
        if (!identifications.contains(notificationIdentification)) {
            identifications.add(notificationIdentification)
            val helper = this
            AsyncTask.THREAD_POOL_EXECUTOR.execute(
                Runnable { recordNotification(helper, statusBarNotification) }
            )
        }
    }

    /**
     * The order matters: the component is disabled first and then enabled, so it ends up enabled.
     * DONT_KILL_APP keeps the process alive across both changes.
     */
    private fun toggleServiceComponent() {
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                context,
                NotificationListenerStatsService::class.java,
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                context,
                NotificationListenerStatsService::class.java,
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    /**
     * The work runs on the IO dispatcher in the app-wide scope, so callers return immediately. The
     * rebind request comes only after the component has been re-enabled.
     */
    fun tryReconnectService() {
        AppCoroutineScope.launch(appCoroutineDispatcher(Dispatchers.IO)) {
            toggleServiceComponent()
            NotificationListenerService.requestRebind(
                ComponentName(
                    context.applicationContext,
                    NotificationListenerStatsService::class.java,
                ),
            )
        }
    }

    /**
     * Returns at once and processes the array later on a pool thread, so rows may not be written
     * yet when this returns.
     */
    fun trackActiveNotifications(statusBarNotifications: Array<StatusBarNotification>) {
        val helper = this
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            helper.processExistingNotifications(
                statusBarNotifications,
                helper,
            )
        }
    }

    /**
     * Key for the in-memory check. Equality and hashCode use only the package name and id, so
     * (pkg, 5, 1000) equals (pkg, 5, 9000); postTime appears only in toString.
     */
    class NotificationIdentification(
        private val packageName: String,
        private val notificationId: Int,
        private val postTime: Long,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != NotificationIdentification::class.java) {
                return false
            }
            val notificationIdentification = other as NotificationIdentification
            if (packageName != notificationIdentification.packageName) {
                return false
            }
            return notificationId == notificationIdentification.notificationId
        }

        override fun hashCode(): Int {
            return (packageName.hashCode() * 31) + notificationId
        }

        override fun toString(): String {
            return "NotificationIdentification(packageName=$packageName, id=$notificationId, time=$postTime)"
        }
    }
}

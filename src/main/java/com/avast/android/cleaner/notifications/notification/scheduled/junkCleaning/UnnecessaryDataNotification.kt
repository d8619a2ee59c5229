/*
 * Decides whether to post a scheduled notification about removable junk data, and picks its
 * wording by size. shouldShow measures the junk through a ScanResponse over the shared scanner and
 * stores it in junkSize. getTitle and getDescription then compare junkSize with a 100,000,000-byte
 * threshold, so shouldShow must be called before either text is built. Tapping the notification
 * opens the quick-clean screen.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.junkCleaning

import android.content.Intent
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.ScanResponse
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup

class UnnecessaryDataNotification : BaseScheduledNotification() {
    override val channel: NotificationChannelModel
        get() = NotificationChannelModel.JUNK_CLEANING

    override val title: String
        get() {
            // Example: a junkSize of 150,000,000 bytes gets the title with the formatted size, while
            // 99,999,999 bytes gets the default title.
            return if (junkSize >= 100_000_000L) {
                appContext.getString(R.string.notification_unnecessary_data_title, formatJunkSize())
            } else {
                appContext.getString(R.string.notification_unnecessary_data_title_default)
            }
        }

    override val description: String
        get() {
            val bigFileSize = appSettings.getUnnecessaryDataSize()

            // Branches are tried in order. Junk at or above the threshold wins even when the stored
            // big-file size also passes it. The file-size text is used only when junk is below
            // 100,000,000 bytes and the stored size is at or above that threshold.
            return when {
                junkSize >= 100_000_000L ->
                    appContext.getString(R.string.notification_unnecessary_data_description_with_junk)
                bigFileSize >= 100_000_000L ->
                    appContext.getString(R.string.notification_unnecessary_data_description_with_files, ConvertUtils.formatSize(bigFileSize))
                else ->
                    appContext.getString(R.string.notification_unnecessary_data_description)
            }
        }

    override var isEnabled: Boolean
        get() = appSettings.isUnnecessaryDataNotificationEnabled
        set(enabled) {
            appSettings.setUnnecessaryDataNotification(enabled)
        }

    override val settingsTitle: Int
        get() {
            return R.string.priority_unnecessary_data
        }

    override val trackingId: String
        get() {
            return TECHNICAL_NAME
        }

    override val notificationKey: String
        get() {
            return PREF_KEY
        }

    override val categoryId: Int
        get() {
            return priority
        }

    override fun onClick(intent: Intent) {
        MainActivityNavigator.openQuickCleanShortcut(appContext)
    }

    override val settingsSubtitle: Int
        get() {
            return R.string.notification_unnecessary_data_cooldown_hours
        }

    override val isAvailable: Boolean
        get() {
            return true
        }

    override fun shouldShow(): Boolean {
        // junkSize is refreshed on every call, even when the notification is disabled or ignored
        // and false is returned.
        junkSize = calculateJunkSize()
        return isEnabled && !appSettings.unnecessaryDataIgnored
    }

    private var junkSize = 0L

    private fun calculateJunkSize(): Long {
        val r = ScanResponse(scanner)
        // Thumbnails are always left out of the total. Hidden caches are also left out for
        // non-premium users, so only premium users have them counted as junk.
        val list = mutableListOf<Class<out AbstractGroup>>(
            ThumbnailsGroup::class.java,
        )
        if (!premiumService.isPremium()) {
            list.add(HiddenCacheGroup::class.java)
        }
        return r.totalSizeExcluding(list)
    }

    private fun formatJunkSize(): String {
        return ConvertUtils.formatSize(junkSize)
    }

    companion object {
        private const val TECHNICAL_NAME = "unnecessary-data"
        private const val PREF_KEY = "junk_notification"
        private val priority = 3
    }
}

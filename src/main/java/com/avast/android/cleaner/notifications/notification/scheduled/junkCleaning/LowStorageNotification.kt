/*
 * Decides whether to post a scheduled junk-cleaning notification that warns the device is low on
 * free storage, and opens the quick-clean screen when the user taps it. shouldShow first checks
 * the user setting. It then gets the storage manager through the entry-point component and
 * measures both free bytes and the free percentage. It qualifies when the percentage is at most 5.
 * getTitle formats the free bytes that shouldShow stored in a field, so shouldShow has to run
 * before the title is built, or the title reports zero bytes.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.junkCleaning

import android.content.Intent
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class LowStorageNotification : BaseScheduledNotification() {
    override val channel: NotificationChannelModel
        get() = NotificationChannelModel.JUNK_CLEANING

    // Resolved once, when the notification is created
    private val descriptionText = appContext.getString(R.string.notification_low_storage_description)

    override val title: String
        get() {
            return appContext.getString(R.string.notification_low_storage_title, ConvertUtils.formatSize(freeBytes))
        }

    override val description: String
        get() {
            return descriptionText
        }

    /**
     * Backed by the persisted app setting; when it is false, shouldShow returns false before any
     * storage is measured.
     */
    override var isEnabled: Boolean
        get() = appSettings.isLowStorageNotificationEnabled
        set(enabled) {
            appSettings.setLowStorageNotification(enabled)
        }

    override val settingsTitle: Int
        get() {
            return R.string.priority_low_storage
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
            return R.string.notification_low_storage_cooldown_hours
        }

    override val isAvailable: Boolean
        get() {
            return false
        }

    override fun shouldShow(): Boolean {
        if (!isEnabled) {
            return false
        }

        // Look up the entry point in the component that provides it
        val entryPointClass = StorageEntryPoint::class
        // The entry point is registered before the component lookup. If no component provides it,
        // checkNotNull throws IllegalStateException with the message below, so shouldShow fails
        // with an exception instead of returning false.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component: AppComponent = checkNotNull(ComponentHolder.findAppComponent(StorageEntryPoint::class)) {
            "Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
        }
        val deviceStorageManager = (component.injectionMap[entryPointClass] as StorageEntryPoint).deviceStorageManager
        freeBytes = deviceStorageManager.getFreeSpace()
        // runBlocking blocks the calling thread until the suspending percentage query finishes,
        // because shouldShow must return a plain Boolean.
        freeStoragePercent = runBlocking {
            deviceStorageManager.getFreeStoragePercentage()
        }
        DebugLog.d("LowStorageNotification.isQualified() free storage=" + freeStoragePercent + "%")
        // When the debug preference check returns true, the notification qualifies at any
        // free-storage level. Otherwise 5 is an inclusive threshold: 5% free qualifies and 6% does
        // not.
        return if (DebugPrefUtil.isAdsEnabled) {
            true
        } else {
            freeStoragePercent <= 5
        }
    }

    /**
     * Stays 0 until shouldShow runs; getTitle reads it through ConvertUtils.formatSize.
     */
    private var freeBytes = 0L

    private var freeStoragePercent = 0

    companion object {
        private const val TECHNICAL_NAME = "low-storage-technical"
        private const val PREF_KEY = "storage_notification"
        private val priority = 1
    }
}

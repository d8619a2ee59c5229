/*
 * Starts the cloud uploader whenever the network comes back, but only if the upload queue has
 * items and the user has not paused backup. updateUploadState() is the entry point for callers: it
 * starts an upload right away when online, and it turns the inherited connectivity monitoring on
 * while there is pending work and off otherwise, so onOnline only fires while uploads are waiting.
 */
package com.avast.android.cleaner.core

import android.content.Context
import android.net.ConnectivityManager

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.cloud.service.CloudUploaderService

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import kotlin.Lazy

@Inject
@SingleIn(AppScope::class)
class UploaderConnectivityChangeService(
    private val cloudItemQueueProvider: Lazy<CloudItemQueue>,
    private val settings: AppSettingsService,
    private val networkUtil: NetworkUtil,
    context: Context,
    connectivityManager: ConnectivityManager,
    appInfo: AppInfo,
) : ConnectivityChangeService(context, connectivityManager, appInfo, networkUtil) {

    /**
     * Resolved through Lazy, so the queue is only created on first access.
     */
    private val cloudItemQueue: CloudItemQueue get() = cloudItemQueueProvider.value

    override fun onOnline(context: Context) {
        // The connection is checked again here, and the queue and pause flag are re-read, because
        // they may have changed since monitoring was enabled.
        if (networkUtil.isConnected &&
            !cloudItemQueue.isEmpty() &&
            !settings.isBackupPausedByUser
        ) {
            DebugLog.info("UploaderConnectivityChangeService.onReceive() notifyQueueChanged()")
            CloudUploaderService.startService(context.applicationContext)
        }
    }

    override fun onOffline(context: Context) {
        // Nothing to do
    }

    /**
     * Starts the uploader when there is something to upload and enables or disables
     * connectivity monitoring accordingly.
     */
    fun updateUploadState(context: Context) {
        if (!cloudItemQueue.isEmpty() && !settings.isBackupPausedByUser) {
            if (networkUtil.isConnected) {
                CloudUploaderService.startService(context.applicationContext)
            }
            // The enabled state is checked first so that enable is only called when the state
            // actually changes.
            if (!enabled) {
                enable(true)
            }
        } else {
            if (enabled) {
                enable(false)
            }
        }
    }

}

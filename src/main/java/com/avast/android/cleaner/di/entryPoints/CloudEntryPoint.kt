/*
 * Lists the three dependencies this entry point hands out: app settings, the CloudItemQueue and
 * the UploaderConnectivityChangeService, each supplied by CloudEntryPoint_t79GoLsF_Impl through
 * its own Provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface CloudEntryPoint {

    fun getSettings(): AppSettingsService
    fun getCloudItemQueue(): CloudItemQueue
    fun getUploaderConnectivityChangeService(): UploaderConnectivityChangeService
}

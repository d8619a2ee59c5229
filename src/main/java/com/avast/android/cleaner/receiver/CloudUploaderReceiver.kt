/*
 * Handles the pause and resume actions sent for cloud uploads. For each action it stores the
 * user's choice in settings, asks the connectivity service to update its upload state and then
 * forwards the command to CloudUploaderService. Actions other than these two, including a null
 * action, are ignored.
 */
package com.avast.android.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Receiver for [CloudUploaderService] events for uploading actions to perform by the user.
 */
@Injected
class CloudUploaderReceiver : BroadcastReceiver() {

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var uploaderConnectivityChangeService: UploaderConnectivityChangeService

    override fun onReceive(context: Context, intent: Intent) {
        AppComponent.injectIntoApp(this)
        when (intent.action) {
            "com.avast.android.cleanercore.cloud.service.CloudUploaderService.RESUME_UPLOAD" -> {
                // The steps run in this order: the flag is stored, then updateUploadState is
                // called, then the uploader is told to resume.
                settings.isBackupPausedByUser = false
                uploaderConnectivityChangeService.updateUploadState(context)
                CloudUploaderService.startService(context)
            }

            "com.avast.android.cleanercore.cloud.service.CloudUploaderService.PAUSE_UPLOAD" -> {
                // Mirror of the resume branch. It sets the user-pause flag to true, then updates
                // state and pauses the uploader.
                settings.isBackupPausedByUser = true
                uploaderConnectivityChangeService.updateUploadState(context)
                CloudUploaderService.stopActiveUpload(context)
            }
        }
    }
}

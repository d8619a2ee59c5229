/*
 * Starts the Shepherd2 config library. initialize gathers device and install identifiers into a
 * Bundle and chooses the backend with getServerUrl. It then records the current time in
 * ShepherdService, installs the download scheduler, initializes Shepherd2 and registers
 * ShepherdService as a config listener. When an app update is detected, it also forces a config
 * refresh.
 */
package com.avast.android.cleaner.core

import android.content.Context
import android.os.Bundle
import com.avast.android.cleaner.BuildConfig
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.HardcodedTestsService
import com.avast.android.cleaner.service.ShepherdService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.AppVersionUtil
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.Shepherd2DownloadWorker
import com.avast.android.utils.common.AvgUuidProvider
import com.avast.android.utils.common.hardware.ProfileIdProvider
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import okhttp3.OkHttpClient

@Inject
class Shepherd2Initializer(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val appInfo: AppInfo,
    private val hardcodedTestsService: HardcodedTestsService,
    private val settings: AppSettingsService,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val appVersionUtil: AppVersionUtil,
    private val shepherdService: ShepherdService,
) {

    fun initialize() {
        // Any exception during setup is logged through DebugLog.wtf and swallowed. Startup then
        // continues with only the steps before the failure completed.
        try {
            val shepherdParams = Bundle().apply {
                putString("intent.extra.common.PROFILE_ID", ProfileIdProvider.getProfileId(context))
                putString("intent.extra.common.INSTALLATION_GUID", installIdentifierProvider.getInstallUuid())
                putString("intent.extra.common.UUID", settings.accountUuid)
                // getServerUrl is evaluated again for the log line below. Both calls read the same
                // appInfo flags, so they return the same URL.
                putString("intent.extra.internal.SHEPHERD2_SERVER", getServerUrl())
                DebugLog.debug("Shepherd2Initializer.init() - backend URL: ${getServerUrl()}")
                putParcelableArrayList(
                    "intent.extra.common.HARDCODED_TESTS",
                    hardcodedTestsService.testVariantParcelables
                )
                DebugLog.debug("Shepherd2Initializer.init() - productId: ${BuildConfig.app} (${BuildConfig.app.id})")
                val partnerId = PartnerIdProvider.getPartnerId()
                DebugLog.debug("Shepherd2Initializer.init() - partnerId: $partnerId")
                putString("intent.extra.common.PARTNER_ID", partnerId)

                val machineId = AvgUuidProvider.getUuid(context)
                DebugLog.debug("Shepherd2Initializer.init() - machineId: $machineId")
                putString("intent.extra.common.AVG_MACHINE_ID", machineId)
            }

            // The time is recorded before the library is set up, so it is never later than the
            // start of this initialization.
            shepherdService.setPreviousConfigTime(System.currentTimeMillis())

            // The scheduler is set before initialize so it is already in place when Shepherd2
            // starts. Each request is passed to Shepherd2DownloadWorker.schedule with the app
            // context.
            Shepherd2.setDownloadScheduler { Shepherd2DownloadWorker.schedule(context, it) }
            Shepherd2.initialize(okHttpClient, BuildConfig.app, context, shepherdParams)
            // The listener is added only after initialize returns. If initialize throws,
            // ShepherdService is never registered.
            Shepherd2Config.addListener(shepherdService)

            if (appVersionUtil.isCleanupRequested()) {
                DebugLog.info("Shepherd2Initializer.init() - app is updating, force update Shepherd config")
                Shepherd2.forceUpdate()
            }
            DebugLog.info("Shepherd2Initializer.init() - guid: ${installIdentifierProvider.getInstallUuid()}")
        } catch (e: Exception) {
            DebugLog.wtf("Shepherd2Initializer.init() - CRITICAL - Shepherd2 init failed", e)
        }
    }

    private fun getServerUrl(): String {
        // A developer build always gets the test endpoint. Otherwise a system app gets the preview
        // endpoint and every other install gets the production one, so a non-developer system app
        // resolves to the preview URL.
        if (appInfo.isDebugBuild()) {
            return "https://config-test.example"
        }
        if (!appInfo.isDebugBuild() && appInfo.isSystemApp()) {
            return "https://config-preview.example"
        }
        return "https://config.example"
    }
}

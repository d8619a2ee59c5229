/*
 * Sets up the feedback library once, in a single app-wide instance, and registers a callback that
 * runs before each report is sent. The callback adds app state properties, a preferences key-value
 * file, a stack dump of all threads and an info.txt with app, device and license details. The two
 * private methods are reached only through that callback, so nothing is attached until
 * initDataCollector has been called successfully.
 */
package com.avast.android.cleaner.core.errorhandling

import android.content.Context
import android.os.Build
import com.avast.android.cleaner.R
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.feedback.FeedbackSupport
import com.avast.android.feedback.collector.DataCollector
import com.avast.cleaner.billing.api.AclBilling
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class DataCollectorSupport(
    private val context: Context,
    private val appInfo: AppInfo,
    private val aclBilling: AclBilling,
    private val settings: AppSettingsService,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val domainTracker: DomainTracker,
    private val premiumService: PremiumService,
    private val statePropertiesProvider: StatePropertiesProvider
) {

    /**
     * Runs inside the send callback, before addInfoFile, so every report gets its state
     * properties, all settings entries in preferences.txt and threadsDump.txt.
     */
    private suspend fun addDebugReportAttachments(dataCollector: DataCollector) {
        dataCollector.addProperties(*statePropertiesProvider.getAppStateProperties())
        dataCollector.writeKeyValueListFile("preferences.txt", (settings.allSettings as Map<*, *>).entries.associate { it.key.toString() to it.value })

        val debugDataProvider = DebugDataProvider()

        val newFile = dataCollector.addNewFile("threadsDump.txt")
        newFile.writeText(debugDataProvider.dumpAllStackTraces())
    }

    /**
     * Create an info file which will be added to every bug report.
     * This file will contain some basic info about the app (name and version),
     * the device and the license.
     */
    private suspend fun addInfoFile(dataCollector: DataCollector) {
        // Because of use, the writer is closed even if a lookup such as fetchLicenseInfo throws
        // partway through.
        dataCollector.addNewFile("info.txt").bufferedWriter().use { out ->
            val metrics = context.resources.displayMetrics
            // Dividing pixels by density gives density-independent units, not physical inches, so
            // the 600 threshold below applies to dp.
            val yInches = metrics.heightPixels / metrics.density
            val xInches = metrics.widthPixels / metrics.density
            val diagonalInches = minOf(xInches, yInches)
            // Only the shorter side counts. For example, 1080x2400 pixels at density 2.75 gives
            // about 393 by 873, the minimum is 393, so the result is Phone.
            val deviceType = if (diagonalInches >= 600) {
                "Tablet"
            } else {
                "Phone"
            }

            // The map is built with mapOf, which keeps insertion order, so info.txt lists the
            // lines in exactly this order.
            val infoMap = mapOf(
                "Product name" to context.getString(R.string.app_name),
                "Product code" to PartnerIdProvider.getPartnerId(),
                "LicID" to premiumService.licenseInfoFlow.value.licenseId,
                "WalletKey" to premiumService.currentSku,
                "Guid" to installIdentifierProvider.getInstallUuid(),
                "Platform version" to Build.VERSION.RELEASE,
                "Device" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "Product version" to appInfo.appVersionName(),
                "Device type" to deviceType,
                "MyAvast" to aclBilling.fetchLicenseInfo(),
                "Order ID" to premiumService.licenseList.toString(),
            )
            // The keys are literal label strings, not resource ids, and each line is written as
            // "label: value".
            infoMap.forEach { (labelResId, value) ->
                out.append("$labelResId: $value").appendLine()
            }
        }
    }

    fun initDataCollector() {
        // Any exception from init or from registering the callback is logged and swallowed, so a
        // failure leaves the app running without the before-send attachments.
        runCatching {
            FeedbackSupport.init(
                context,
                AppCoroutineScope,
                context.getString(R.string.app_name),
                appInfo.appVersionName(),
                645
            ) { domainTracker.getTracker() }
            FeedbackSupport.beforeSendCallback = {
                addDebugReportAttachments(this)
                addInfoFile(this)
            }
        }.onFailure {
            DebugLog.wtf("DataCollectorSupport.initDataCollector() - Initialisation of data logger failed", it)
        }
    }
}

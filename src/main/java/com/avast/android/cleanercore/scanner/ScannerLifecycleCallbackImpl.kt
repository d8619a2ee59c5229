/*
 * Reacts to scanner lifecycle callbacks by keeping scan-related state in step with a scan, and
 * refreshes photo analysis groups when a photo analysis completes. At scan start it drops stale
 * ignored and transferred records and refreshes advice, media folders and security issues. During
 * the scan each item gets its flags from scannerFlagHelper. At scan end the flags are reloaded
 * from the database, analysis work is started and the app usage cache is invalidated. Slow work
 * runs on AppCoroutineScope without being awaited, so these callbacks return before it finishes.
 */
package com.avast.android.cleanercore.scanner

import android.content.Context

import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsUtil
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.busEvents.PhotoAnalysisResultRefreshEvent
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.photoCleanup.event.PhotoAnalysisCompletedEvent
import com.avast.android.cleaner.photoCleanup.util.PhotoAnalyzerHelper
import com.avast.android.cleaner.progress.analysis.AnalysisWorkerUtil
import com.avast.android.cleaner.securityTool.SecurityToolProvider
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.internal.ScannerFlagHelper
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Named
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding

import eu.inmite.android.fw.DebugLog

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

/**
 * One instance per AppScope, bound as the ScannerLifecycleCallback; members are open or protected
 * so a subclass can replace dependencies or override steps.
 */
@ModuleConfig @Inject @SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<@Named("moduleConfig") ScannerLifecycleCallback>())
open class ScannerLifecycleCallbackImpl(
    protected open val context: Context,
    protected open val scanner: Scanner,
    protected open val scannerFlagHelper: ScannerFlagHelper,
    protected open val photoAnalyzerHelper: PhotoAnalyzerHelper,
    protected open val adviserManager: AdviserManager,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    protected open val cloudItemQueue: CloudItemQueue,
    private val appInfoService: AppInfoService,
    protected open val mediaFoldersService: MediaFoldersService,
    protected open val securityToolProvider: SecurityToolProvider,
    protected open val autoCleanSettingsUtil: AutoCleanSettingsUtil,
    private val settings: AppSettingsService,
    protected open val batteryDrainResultsManager: BatteryDrainResultsManager,
    protected open val appUsageService: AppUsageService
) : ScannerLifecycleCallback {

    init {
        EventBusService.register(this)
    }

    /**
     * Processes apps for battery drain asynchronously
     */
    private fun processAppsForBatteryDrainAsync() {
        // Fire-and-forget: scheduleBackup may still be running after onScanStarted has returned.
        AppCoroutineScope.scope.launch {
            batteryDrainResultsManager.scheduleBackup()
        }
    }

    @Subscribe
    fun onPhotoAnalysisFinished(event: PhotoAnalysisCompletedEvent) {
        AppCoroutineScope.scope.launch {
            // Groups are refreshed before the event is posted, inside the same coroutine, so
            // listeners of PhotoAnalysisResultRefreshEvent see the updated groups.
            photoAnalyzerHelper.refreshPhotoAnalysisScannerGroups()
            EventBusService.post(PhotoAnalysisResultRefreshEvent())
        }
    }

    override fun onScanStarted() {
        DebugLog.d("ScannerLifecycleCallbackImpl.onFullScanCompleted()")
        // Stale ignored and transferred records are deleted at scan start, before onItemScanned
        // applies flags from the same helper to each item.
        scannerFlagHelper.deleteStaleIgnoredItems()
        scannerFlagHelper.deleteStaleTransferredItems()
        adviserManager.refreshAdvice()
        mediaFoldersService.reloadFolders()
        securityToolProvider.refreshSecurityIssues()
        processAppsForBatteryDrainAsync()
    }

    override fun onItemScanned(item: IGroupItem, group: AbstractGroup) {
        // Runs once per scanned item, so it marks the item with the ignored and transferred state
        // held by scannerFlagHelper.
        scannerFlagHelper.applyIgnoredFlag(item)
        scannerFlagHelper.applyTransferredFlag(item)
    }

    override fun onScanFinished() {
        // Reloads flag state from the database once the scan has finished.
        scannerFlagHelper.loadFromDatabase()
        AnalysisWorkerUtil.startAnalysisWork(context)
        appUsageService.invalidateCache()
    }

    override fun onScanCancelled() {
        DebugLog.d("ScannerLifecycleCallbackImpl.onStorageScanCompleted()")
        // Any exception from loading or reconciling the queue is logged and swallowed, so a
        // failure never propagates out of this callback.
        try {
            cloudItemQueue.apply {
                loadDataFromPersistentStorage()
                // The queue restored from persistent storage is reconciled against every item the
                // scanner currently holds.
                reconcileWithScan(ScanResponse(scanner).allItems)
            }
        } catch (e: Exception) {
            DebugLog.wtf("ScannerLifecycleCallbackImpl.onStorageScanCompleted() - preload upload failed", e)
        }
    }

    override fun onScanPaused() {
        DebugLog.d("ScannerLifecycleCallbackImpl.onAppScanCompleted()")
        // Hands every item in the AllApplications group to the auto-clean settings.
        autoCleanSettingsUtil.updateAllowedAppData(scanner.getGroup(AllApplications::class.java).items.filterIsInstance<AppItem>())
    }

    override fun onScanResumed() {
        // Only logs; resuming triggers no other work.
        DebugLog.d("ScannerLifecycleCallbackImpl.onScanFailed()")
    }
}

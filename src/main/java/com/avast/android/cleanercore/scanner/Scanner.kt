/*
 * Runs device scans of installed apps and of primary and secondary storage on top of ScannerCore,
 * and decides when earlier results must be thrown away. Every entry point (appsScan, storageScan,
 * fullScan) first runs initialScan. initialScan checks the storage permission, rechecks old
 * results by elapsed time and free-space change, and runs the base initial scan once until reset.
 * Apps work is serialized on mAppsLock, storage work and file lookups on mStorageLock, and the
 * one-time initial scan on mInitialScanLock. fullScan runs apps and storage on two low-priority
 * threads and joins both before the final post-evaluation, while volatile flags record which parts
 * hold valid results or failed.
 */
package com.avast.android.cleanercore.scanner

import android.content.Context
import android.os.SystemClock
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.exception.CleanerCoreException
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.storage.util.StorageSettings
import com.avast.android.cleanercore.config.ScannerConfig
import com.avast.android.cleanercore.internal.ScannerSettings
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.internal.GroupRecognizer
import com.avast.android.cleanercore.scanner.internal.StorageModel
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.tracking.ScannerEvent
import com.avast.android.cleanercore.tracking.ScannerTracker
import com.avast.android.utils.permission.LollipopPermissionUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Provide information about system (apps) and user files.
 */
@Inject
@SingleIn(AppScope::class)
class Scanner(
    override val context: Context,
    override val storageService: StorageService,
    override val groupRecognizer: GroupRecognizer,
    override val storageModel: StorageModel,
    override val scannerSettings: ScannerSettings,
    override val scannerConfig: ScannerConfig,
    override val directoryDbHelper: DirectoryDbHelper,
    override val devicePackageManager: DevicePackageManager,
    override val scannerTracker: ScannerTracker,
    private val scannerLifecycleCallbackProvider: Lazy<ScannerLifecycleCallback>,
    private val storageSettings: StorageSettings,
    private val deviceStorageManager: DeviceStorageManager) : ScannerCore() {
    /**
     * Read without a lock through appsScanned; written under mAppsLock by the scans, but also
     * directly by setAppsScanned and reset.
     */
    @Volatile
    private var mAppsScanned = false
    /**
     * Both timers hold SystemClock.elapsedRealtime values that checkScanValidity compares with
     * RESCAN_TIME and RESCAN_CHECK_TIME; mScanStartTime instead uses uptimeMillis.
     */
    private var mLastFullScanTime: Long = 0
    private var mLastCheckTime: Long = 0

    /**
     * Three separate monitors let the apps scan and the storage scan run at once, while the
     * one-time initial scan and the storage state each stay single-threaded.
     */
    private val mInitialScanLock = Object()
    private val mAppsLock = Object()
    private val mStorageLock = Object()

    /**
     * Free space in bytes taken after the initial scan, at progress end and after deletions;
     * checkScanValidity resets everything when current free space differs by more than
     * RESCAN_SIZE.
     */
    private var mInternalStorageSizeSnapshot = 0L
    private var mSecondaryStorageSizeSnapshot = 0L

    /**
     * Set to TRUE if storages should be scanned again for groups to be valid.
     */
    @Volatile
    private var mStorageDirty = false

    /**
     * Set to the uptime when the latest initialScan began, or zero after reset; while nonzero,
     * isScanInProgress stays true until results are complete, and fullScan measures its duration
     * from it.
     */
    private var mScanStartTime: Long = 0

    @Volatile
    private var mInitialScanCompleted: Boolean = false

    /**
     * Each failure flag is set by the catch block of its scan and cleared only when that part
     * succeeds or on reset; hasScanFailure combines the three.
     */
    @Volatile
    private var mFullScanFailed: Boolean = false

    @Volatile
    private var mAppsScanFailed: Boolean = false

    @Volatile
    private var mStorageScanFailed: Boolean = false

    /**
     * Set after the apps scan in fullScan when usage-stats permission was missing; if the
     * permission is granted later, hasSecondaryStorageAccess turns true and checkScanValidity
     * drops the apps results.
     */
    @Volatile
    private var mUsageAccessFailed: Boolean = false

    /**
     * Indicates whether internal storage scan is done
     * This variable must not be accessed if mStorageDirty is set to TRUE
     */
    @Volatile
    private var mStorageScanned: Boolean = false

    /**
     * Indicates whether external storage scan is done
     * This variable must not be accessed if mStorageDirty is set to TRUE
     */
    @Volatile
    private var mSecondaryStorageScanned: Boolean = false

    /**
     * Registered only while isAutoScanEnabled is true. The flag is set from a coroutine that must
     * take mStorageLock, so a change during a running storage scan is recorded after that scan
     * clears the dirty flag and is not lost.
     */
    private val onSecondaryStorageChangedListener = object : StorageService.SecondaryStorageChangedListener {
        override fun onSecondaryStorageChanged() {
            DebugLog.d("Scanner.onSecondaryStorageChangedListener() - Storage change detected")
            AppCoroutineScope.launch {
                synchronized(mStorageLock) {
                    mStorageDirty = true
                }
            }
        }
    }

    val appsScanned: Boolean
        get() = mAppsScanned

    /**
     * Results are still returned while scans are incomplete; the check only logs a warning when
     * neither current storage results nor apps results exist.
     */
    override fun getGroupIncludingDisabled(groupClass: Class<*>): AbstractGroup {
        if (!isStorageScanCurrent && !mAppsScanned) {
            DebugLog.w("Scanner.getGroupIncludingDisabled($groupClass) - access scanner result during scan is prohibited!")
        }
        return super.getGroupIncludingDisabled(groupClass)
    }

    /**
     * Starts observing the secondary scan setting at construction, so any later change to it marks
     * storage dirty.
     */
    init {
        clearScanState()
        observeSecondaryStorageEnabledState()
    }

    /**
     * Checks usage-stats permission, not file access; the file permission check is done by
     * deviceStorageManager in initialScan.
     */
    private fun hasStoragePermission(): Boolean {
        return LollipopPermissionUtils.hasUsageStatsPermission(context)
    }

    override val lifecycleCallback: ScannerLifecycleCallback
        get() = scannerLifecycleCallbackProvider.value

    /**
     * Each value the setting's flow emits marks storage dirty, so the next storageScanInternal
     * rescans and adds or drops secondary storage data to match.
     */
    private fun observeSecondaryStorageEnabledState() {
        AppCoroutineScope.launch {
            storageSettings.secondaryStorageScanEnabled.flow.collect {
                synchronized(mStorageLock) { mStorageDirty = true }
            }
        }
    }

    /**
     * Since hasSecondaryStorageAccess can only be true when mUsageAccessFailed is true, this
     * returns true exactly when mUsageAccessFailed is false.
     */
    override val isLifecycleReady: Boolean get() {
        return !hasSecondaryStorageAccess() && !mUsageAccessFailed
    }

    /**
     * True when the last apps scan ran without usage-stats permission but the permission is
     * present now, so apps should be scanned again.
     */
    fun hasSecondaryStorageAccess(): Boolean {
        return mUsageAccessFailed && hasStoragePermission()
    }

    /**
     * Both timers restart, so the next periodic check is at least RESCAN_CHECK_TIME away and a
     * time-forced reset at least RESCAN_TIME away.
     */
    override fun notifyScanComplete() {
        super.notifyScanComplete()
        mLastCheckTime = SystemClock.elapsedRealtime()
        mLastFullScanTime = SystemClock.elapsedRealtime()
    }

    override fun notifyScanFinish() {
        super.notifyScanFinish()
        mLastCheckTime = SystemClock.elapsedRealtime()
        mLastFullScanTime = SystemClock.elapsedRealtime()
    }

    /**
     * Resets the scanner when the validated results show a complete scan.
     */
    fun resetIfStale() {
        // checkScanValidity runs first and may already reset; if results still count as complete,
        // they are cleared so the next scan starts over.
        if (isFullyScannedValidated) {
            reset()
        }
    }

    fun appsScan() {
        DebugLog.v("Scanner.appsScan()")

        try {
            // initialScan and fullAppScan run under mAppsLock, so this never overlaps the apps
            // thread of fullScan; a second caller waits and then skips the scan because
            // mAppsScanned is true.
            synchronized(mAppsLock) {
                if (!mAppsScanned) {
                    initialScan()

                    // fetch info about apps
                    fullAppScan()

                    postEvaluateScannerGroups(PostEvaluateType.APPS, 0.01f)

                    // scan done
                    mAppsScanned = true
                    mAppsScanFailed = false
                }

                // Runs even when apps were already scanned, so listeners are notified either way.
                notifyScanComplete()
            }
        } catch (e: Exception) {
            // Any exception, including the CleanerCoreException from a missing storage permission
            // in initialScan, is caught here and reported through notifyScanFailed instead of
            // being thrown.
            DebugLog.e("Scanner.appsScan() - app scan - failed!", e)
            mAppsScanFailed = true
            notifyScanFailed()
        }

    }

    fun storageScan() {
        DebugLog.v("Scanner.storageScan()")

        try {
            // initialScan runs outside mStorageLock, so it may overlap a storage scan in progress;
            // storageScanInternal then waits for the lock.
            initialScan()
            storageScanInternal()
        } catch (e: Exception) {
            DebugLog.e("Scanner.storageScan() - failed!", e)
            mStorageScanFailed = true
            notifyScanFailed()
        }

    }

    private fun storageScanInternal() {
        synchronized(mStorageLock) {
            // Read once, so listener registration, the secondary thread decision and the cleanup
            // below all use the same value even if the setting changes mid-scan.
            val secondaryStorageEnabled = isAutoScanEnabled
            if (secondaryStorageEnabled) {
                storageService.addSecondaryStorageChangedListener(onSecondaryStorageChangedListener)
            } else {
                storageService.removeSecondaryStorageChangedListener(onSecondaryStorageChangedListener)
            }
            if (!isStorageScanCurrent) {
                // check which storages have already been scanned
                var incremental = true
                // If either storage already holds valid data, only the missing one is scanned,
                // with incremental false and a negative increaseProgress step; when neither is
                // scanned, both are scanned with incremental true.
                if (mStorageScanned || mSecondaryStorageScanned) {
                    increaseProgress(1f, 1f, -0.1f, null)
                    incremental = false
                }

                // Null means this storage was not scanned in this call, so its flag is left
                // untouched below; it becomes true only after its scan returns normally.
                var secondaryStorageScanned: Boolean? = null

                // start scanning
                DebugLog.d("Scanner.storageScanInternal() - started")
                val startTime = SystemClock.uptimeMillis()

                // One map serves both storage scans and is built before the secondary thread
                // starts.
                val lastScanTimes = generateLastStorageScanTimeMap()
                var throwable: Throwable? = null

                // scan external storage in the separated thread
                val thread = if (!mSecondaryStorageScanned && secondaryStorageEnabled) {
                    // The secondary thread cannot throw into this one, so it stores any Throwable,
                    // which is rethrown here after join.
                    object : Thread("Scanner-storage-secondary") {
                        override fun run() {
                            try {
                                scanSecondaryStorages(incremental, lastScanTimes)
                                secondaryStorageScanned = true
                            } catch (t: Throwable) {
                                throwable = t
                            }
                        }
                    }
                } else {
                    null
                }

                thread?.priority = Thread.MIN_PRIORITY.toInt()
                thread?.start()

                // scan internal storage in the current thread
                var internalStorageScanned: Boolean? = null
                // Runs on the calling thread in parallel with the secondary thread; if it throws,
                // neither storage flag is updated.
                if (!mStorageScanned) {
                    scanPrimaryStorage(incremental, lastScanTimes)
                    internalStorageScanned = true
                }
                // join makes the secondary thread's writes to throwable and
                // secondaryStorageScanned visible here before they are read.
                thread?.join()

                if (throwable != null) {
                    throw throwable as Throwable
                }

                val timeSpent = (SystemClock.uptimeMillis() - startTime) / 1000f
                DebugLog.d("scan-speed - Scanner.storageScanInternal() - spent time: ${timeSpent}s (without post evaluating)")

                // Flags are set only after post-evaluation returns, so a failure here leaves the
                // storage flags as they were and the next call scans again.
                postEvaluateScannerGroups(PostEvaluateType.STORAGE, 0.18f)

                // data have been successfully scanned, so given storage has a valid data now
                if (internalStorageScanned != null) {
                    mStorageScanned = internalStorageScanned
                }
                if (secondaryStorageScanned != null) {
                    mSecondaryStorageScanned = secondaryStorageScanned!!
                }

                mStorageScanFailed = false

                val totalTimeSpent = (SystemClock.uptimeMillis() - startTime) / 1000f
                DebugLog.d("scan-speed - Scanner.storageScanInternal() - spent time: ${totalTimeSpent}s")
            }
            // ensure that there is no external storage data when it's disabled
            if (mSecondaryStorageScanned && !secondaryStorageEnabled) {
                // storage is scanned, but we don't want secondary storage data
                prepareScan()
                // With the setting off, isStorageScanCurrent requires mSecondaryStorageScanned to
                // be false, so clearing it here lets storage count as current again.
                mSecondaryStorageScanned = false
            }

            // everything scanned now, let's remove the dirty flag
            mStorageDirty = false

            // Still under mStorageLock; notifyScanFinish restarts the check timers.
            notifyScanFinish()
        }
    }

    /**
     * Return [FileItem] for provided [File].
     */
    fun getFileItemSynchronized(file: File): FileItem? {
        // Directories are rejected before taking the lock; file lookups wait for any running
        // storage scan to release mStorageLock.
        if (file.isDirectory) {
            throw IllegalArgumentException("File " + file.absolutePath + " is a directory.")
        }
        synchronized(mStorageLock) { return getFileItem(file) }
    }

    /**
     * Set flag indicating apps scanned.
     *
     * @param appsScanned apps scanned
     */
    fun setAppsScanned(appsScanned: Boolean) {
        // Written without mAppsLock, so a running apps scan may still set it back to true when it
        // ends.
        mAppsScanned = appsScanned
    }

    /**
     * Only scan flags and the start time are cleared; timers, size snapshots and mStorageDirty
     * keep their values.
     */
    public override fun reset() {
        super.reset()

        mScanStartTime = 0L
        mAppsScanned = false
        mStorageScanned = false
        mSecondaryStorageScanned = false
        mInitialScanCompleted = false
        mFullScanFailed = false
        mAppsScanFailed = false
        mStorageScanFailed = false
    }

    private fun checkScanValidity() {
        DebugLog.d("Scanner.checkScanValidity() - thread: ${Thread.currentThread().name}")
        val now = SystemClock.elapsedRealtime()

        // When usage access was missing at the last apps scan and is granted now, apps results are
        // dropped so the next scan collects them again; progress is lowered only if apps had
        // counted as scanned.
        if (hasSecondaryStorageAccess()) {
            // If we have usage access and it was requested, invalidate apps.
            if (mAppsScanned) {
                increaseProgress(1f, 1f, -0.2f, null)
            }
            mAppsScanned = false
        }

        // force rescan in certain cases
        if (mLastCheckTime > 0 && now - mLastCheckTime > RESCAN_CHECK_TIME) {
            // Time and size checks run at most once per RESCAN_CHECK_TIME, since mLastCheckTime is
            // updated at the end of every call; a zero mLastCheckTime skips them.
            val internalStorageSize = internalStorageSize

            val forceScanByTime = now - mLastFullScanTime > RESCAN_TIME
            // With RESCAN_SIZE at 512,000 bytes, a snapshot of 3,000,000,000 and current free
            // space of 2,999,400,000 differ by 600,000 and force a reset; a 400,000 difference
            // does not.
            val forceScanBySize =
                abs(mInternalStorageSizeSnapshot - internalStorageSize) > RESCAN_SIZE

            if (forceScanByTime || forceScanBySize) {
                reset()
            }
            // Secondary space counts only while auto scan is enabled; its snapshot is not
            // refreshed while disabled, so re-enabling compares against an older value.
            if (isAutoScanEnabled) {
                val externalStorageSize = secondaryStorageSize
                if (abs(mSecondaryStorageSizeSnapshot - externalStorageSize) > RESCAN_SIZE) {
                    reset()
                }
            }
        }

        // mark scan check
        mLastCheckTime = SystemClock.elapsedRealtime()
    }

    /**
     * The snapshots move to the current free space, so later checks measure change from the end of
     * this progress.
     */
    override fun notifyScanProgressEnd() {
        super.notifyScanProgressEnd()

        mInternalStorageSizeSnapshot = internalStorageSize
        if (isAutoScanEnabled) {
            mSecondaryStorageSizeSnapshot = secondaryStorageSize
        }
    }

    /**
     * Deleting items frees space; taking new snapshots stops that freed space from triggering a
     * size-based reset at the next check.
     */
    override fun removeDeletedItems() {
        super.removeDeletedItems()

        mInternalStorageSizeSnapshot = internalStorageSize
        if (isAutoScanEnabled) {
            mSecondaryStorageSizeSnapshot = secondaryStorageSize
        }
    }

    @Throws(CleanerCoreException::class)
    override fun initialScan() {
        DebugLog.v("Scanner.initialScan()")

        // The permission check comes before any lock, so a missing permission fails the caller
        // without touching scan state.
        if (!deviceStorageManager.hasStoragePermission(context)) {
            throw CleanerCoreException("Storage permission is not granted")
        }

        notifyPhase("initialScan")

        synchronized(mInitialScanLock) {
            // Set on every call, even when the base initial scan is skipped, so fullScan measures
            // time from its own call.
            mScanStartTime = SystemClock.uptimeMillis()

            // always check scan validity
            checkScanValidity()

            // The base initial scan runs once until reset, and checkScanValidity above may just
            // have reset, clearing mInitialScanCompleted.
            if (!mInitialScanCompleted) {
                notifyScanStop()
                super.initialScan()
                // mark scan successful complete
                mInitialScanCompleted = true
                mFullScanFailed = false

                // adjust times
                mLastFullScanTime = SystemClock.elapsedRealtime()

                // adjust size of storages
                mInternalStorageSizeSnapshot = internalStorageSize
                if (isAutoScanEnabled) {
                    mSecondaryStorageSizeSnapshot = secondaryStorageSize
                }

                DebugLog.d("scan-speed - Scanner.initialScan() - time spent in group match code during initial scan: ${groupRecognizer.recognitionTimeMillis / 1000f}s")
            }
        }
    }

    fun fullScan() {
        DebugLog.v("Scanner.fullScan()")

        try {
            initialScan()

            notifyPhase("fullScan")

            // Decided before the threads start: the scan is tracked only when neither apps results
            // nor current storage results existed at the start.
            val incrementScanStatistics = !mAppsScanned && !isStorageScanCurrent

            // scan apps in the separated thread
            val appsThread = object : Thread("Scanner-apps") {
                override fun run() {
                    try {
                        // Shares mAppsLock with appsScan, so the two never scan apps at once;
                        // appsScanned is checked again inside the lock.
                        synchronized(mAppsLock) {
                            if (!appsScanned) {
                                fullAppScan()

                                postEvaluateScannerGroups(PostEvaluateType.APPS, 0.01f)

                                // scan done
                                setAppsScanned(true)

                                mAppsScanFailed = false
                                // Recorded after each apps scan, so a later grant of usage-stats
                                // permission can invalidate apps in checkScanValidity.
                                mUsageAccessFailed = !hasStoragePermission()
                            }
                        }
                        notifyScanComplete()
                    } catch (e: Exception) {
                        DebugLog.e("Scanner.fullScan() - app scan - failed!", e)

                        // Errors in either thread are only logged and flagged, so fullScan still
                        // joins both threads and runs the final post-evaluation, progress and
                        // notifyStarted.
                        mAppsScanFailed = true

                        notifyScanFailed()
                    }

                }
            }

            // scan storage in the separated thread
            val storageThread = object : Thread("Scanner-storage") {
                override fun run() {
                    try {
                        // Takes mStorageLock itself, so it waits for any storage scan already
                        // running.
                        storageScanInternal()
                    } catch (e: Exception) {
                        DebugLog.e("Scanner.fullScan() - storage scan - failed!", e)
                        mStorageScanFailed = true
                        notifyScanFailed()
                    }

                }
            }

            appsThread.priority = Thread.MIN_PRIORITY.toInt()
            storageThread.priority = Thread.MIN_PRIORITY.toInt()

            appsThread.start()
            storageThread.start()

            // Both threads must finish before the FINAL post-evaluation; each join waits for its
            // own thread, so the order of the joins does not matter.
            storageThread.join()
            appsThread.join()

            postEvaluateScannerGroups(PostEvaluateType.FINAL, 0.02f)

            // measure time
            val timeSpent = SystemClock.uptimeMillis() - mScanStartTime
            DebugLog.i("scan-speed - Scanner.fullScan() - spent time: " + timeSpent / 1000f + "s")
            DebugLog.d("scan-speed - Scanner.fullScan() - time spent in group match code: ${groupRecognizer.recognitionTimeMillis / 1000f}s")

            if (incrementScanStatistics) {
                scannerTracker.trackEvent(ScannerEvent.FullScan(timeSpent))
            }
            finishProgress()

            notifyStarted()
        } catch (e: Exception) {
            DebugLog.e("Scanner.fullScan() - failed!", e)

            // Only exceptions on this thread, such as from initialScan or the final steps, land
            // here; thread errors set their own flags.
            mFullScanFailed = true

            notifyScanFailed()
        }

    }

    // do not trust flags if storage is dirty
    val isStorageScanCurrent: Boolean
        get() = mStorageScanned && isAutoScanEnabled == mSecondaryStorageScanned && !mStorageDirty

    /**
     * This getter and the other validated ones run checkScanValidity first, which may reset and so
     * turn the answer false.
     */
    val isStorageScanCurrentValidated: Boolean
        get() {
            checkScanValidity()
            return isStorageScanCurrent
        }

    val isAppsScannedValidated: Boolean
        get() {
            checkScanValidity()
            return appsScanned
        }

    val isFullyScanned: Boolean
        get() = mAppsScanned && isStorageScanCurrent

    val isFullyScannedValidated: Boolean
        get() {
            checkScanValidity()
            return isFullyScanned
        }

    fun invalidateScanTimers() {
        // Backdating both timers past their limits makes the next checkScanValidity pass the check
        // interval and force a reset by time.
        mLastCheckTime = SystemClock.elapsedRealtime() - RESCAN_CHECK_TIME - 1
        mLastFullScanTime = SystemClock.elapsedRealtime() - RESCAN_TIME - 1
    }

    /**
     * Free space, not total size; the snapshots compare it to detect outside changes.
     */
    private val internalStorageSize: Long
        get() = deviceStorageManager.getFreeSpace()

    private val secondaryStorageSize: Long
        get() {
            // Sums free space over all secondary storages; with none, the result is zero.
            var size = 0L
            val externalStorages: List<DeviceStorage.Secondary> = storageService.secondaryStorages

            for (devStorage in externalStorages) {
                size += devStorage.storageSize?.freeBytes ?: 0L
            }

            return size
        }

    fun hasScanFailure(): Boolean {
        return mFullScanFailed || mAppsScanFailed || mStorageScanFailed
    }

    /**
     * True from initialScan until both apps and current storage results exist; reset makes it
     * false by zeroing mScanStartTime.
     */
    val isScanInProgress: Boolean
        get() = mScanStartTime > 0 && !isFullyScanned

    /**
     * Selects which post-evaluation runs: APPS after the apps scan, STORAGE after the storage
     * scan, FINAL at the end of fullScan.
     */
    enum class PostEvaluateType {
        APPS, STORAGE, FINAL, NONE
    }

    companion object {
        // timer for full scan when all records has to be deleted
        private const val RESCAN_TIME = 1000 * 60 * 60L // 1 hour
        // timer for check scan
        private const val RESCAN_CHECK_TIME = 1000 * 60 * 5L // 5 minutes

        // min free size change that triggers full rescan
        private const val RESCAN_SIZE = 500 * 1024L // 500 KB
    }
}

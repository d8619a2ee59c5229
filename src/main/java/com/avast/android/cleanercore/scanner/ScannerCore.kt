/*
 * Coordinates a device scan and reports its progress. An initial pass registers launcher apps with
 * the group recognizer, then makes a quick pass over the fixed folders of storage groups and a
 * shallow walk of primary storage. Later passes walk primary and secondary storages, evaluate app
 * sizes on a background executor and let groups post-evaluate their items. Each phase adds
 * weighted points to one shared progress value, which is rounded, capped at 100 and sent to the
 * registered callbacks. Subclasses supply the collaborators and drive the phases, calling
 * prepareScan or reset before starting, as the state here is kept between runs.
 */
package com.avast.android.cleanercore.scanner

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.SystemClock
import com.avast.android.cleaner.exception.CleanerCoreException
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleanercore.config.ScannerConfig
import com.avast.android.cleanercore.internal.ScannerSettings
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.InstalledAPKsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.internal.GroupRecognizer
import com.avast.android.cleanercore.scanner.internal.StorageModel
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.EvalAppSizeResult.Failure
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.tracking.ScannerEvent
import com.avast.android.cleanercore.tracking.ScannerTracker
import com.avast.android.utils.permission.LollipopPermissionUtils
import com.lanretro.cleansweep.support.ScanProgressCallback
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.reflect.KClass

abstract class ScannerCore {
    /**
     * Accumulated progress in percent points; only increaseProgress and finishProgress change it,
     * and reset sets it back to zero.
     */
    @Volatile
    private var progress: Float = 0.toFloat()

    /**
     * Counts apps whose size evaluation failed twice; reportPackageSizeErrors reports it and then
     * clears it.
     */
    @Volatile
    private var failedApps = 0

    /**
     * Counts first-attempt failures that led to a retry; cleared together with failedApps.
     */
    @Volatile
    private var retriedFailures = 0

    /**
     * These three flags make each lifecycle hook fire at most once until reset clears them.
     */
    private var lifecycleStarted = false

    private var lifecycleFinished = false

    private var lifecycleStopped = false

    /**
     * Guards groupRecognizer.matchApp calls from the app executor and each group's
     * post-evaluation, so the two never touch groups at the same time.
     */
    private val coreLock = Any()

    /**
     * Held for the whole of postEvaluateScannerGroups, so two post-evaluation passes never
     * interleave.
     */
    private val appLock = Any()

    // disabled groups mapped by their class
    private val groupStates = HashMap<Class<out AbstractGroup>, AbstractGroup>()

    /**
     * Backed by a ConcurrentHashMap, so callbacks can be added or removed while a notify loop
     * iterates the set.
     */
    private val progressCallbacks = Collections.newSetFromMap(ConcurrentHashMap<ScannerProgressCallback, Boolean>())

    /**
     * Read from the recognizer on every access, so it reflects the groups set by the latest
     * loadDefaultGroups.
     */
    private val groups: Collection<AbstractGroup>
        get() =
            groupRecognizer.groups

    protected abstract val storageModel: StorageModel

    protected abstract val context: Context

    protected abstract val devicePackageManager: DevicePackageManager

    protected abstract val groupRecognizer: GroupRecognizer

    protected abstract val directoryDbHelper: DirectoryDbHelper

    protected abstract val scannerConfig: ScannerConfig

    protected abstract val storageService: StorageService

    protected abstract val scannerSettings: ScannerSettings

    protected abstract val scannerTracker: ScannerTracker

    protected abstract val lifecycleCallback: ScannerLifecycleCallback

    /**
     * Mirrors the aggressive-mode setting of scannerConfig.
     */
    protected val isAutoScanEnabled: Boolean
        get() = scannerConfig.isAggressiveMode()

    /**
     * The order matters: the model and recognizer are emptied first, and then the configured
     * groups are set again and the default groups are disabled. Entries in groupStates for other
     * classes are not cleared here, so groups disabled earlier stay disabled.
     */
    @Synchronized
    protected fun clearScanState() {
        storageModel.reset()
        groupRecognizer.reset()
        loadDefaultGroups()
    }

    /**
     * Map each secondary storage to last scan completed timestamp (if any)
     *
     * @return The map - primary storage entry shows up always if stored and is first
     */
    protected fun generateLastStorageScanTimeMap(): Map<DeviceStorage, Long> {
        // TreeMap won't work here as primary storage item changes during runtime
        val lastStorageScanTimeMap = LinkedHashMap<DeviceStorage, Long>()

        // Primary storage
        val primaryStorageTime = scannerSettings.getPrimaryScanTime()
        // A stored time of -1 or less means primary storage has no recorded scan, so it gets no
        // entry.
        if (primaryStorageTime > -1L) {
            lastStorageScanTimeMap[storageService.primaryStorage] = primaryStorageTime
        }

        // Secondary storages
        val secondaryStorages = storageService.secondaryStorages
        val secondaryMap = scannerSettings.getSecondaryScanTimes()
        for (secondaryStorage in secondaryStorages) {
            // Storages without an id are skipped, because times are stored by id; such storages
            // always get the average weight in computeStorageProgressWeight.
            val secondaryStorageUuid = secondaryStorage.id ?: continue

            val time = secondaryMap[secondaryStorageUuid]

            if (time != null) {
                lastStorageScanTimeMap[secondaryStorage] = time
            }
        }

        // Each entry is logged as "storage: N ms" by formatTimeEntry.
        val lastTimes = lastStorageScanTimeMap.entries.joinToString(", ") { formatTimeEntry(it) }
        DebugLog.debug("Scanner.generateLastStorageScanTimeMap() - $lastTimes")
        return lastStorageScanTimeMap
    }

    /**
     * Computes [lastStorageScanTimeMap] entry's weight where all weights of all available storages sums up to
     * [INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM]
     *
     * @param storageEntry Entry storage
     * @param lastStorageScanTimeMap [lastStorageScanTimeMap] object instance
     * @param scanAllStorages Is all storages scanning type?
     * @return Weight <0; [INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM]>
     */
    private fun computeStorageProgressWeight(storageEntry: DeviceStorage, lastStorageScanTimeMap: Map<DeviceStorage, Long>, scanAllStorages: Boolean): Float {
        // No needs to compute when there is one storage
        if (storageEntry is DeviceStorage.Primary && !scanAllStorages) {
            // When only primary storage is scanned, it gets the whole 0.1 share, which is 10
            // progress points.
            return INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM
        }

        // When there are no known times, return "average" weight for each storage:
        val averageStorageWeight = INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM / (storageService.secondaryStorages.size + if (scanAllStorages) 1 else 0)

        // No known scan time of this storage - use the average weight
        val key = lastStorageScanTimeMap[storageEntry] ?: return averageStorageWeight

        // Compute storage-time - computing all storage-times sums
        var totalStorageTimes: Long = 0

        // If scanning all storages, include primary storage into storage time sum
        if (scanAllStorages) {
            // Include primary storage into sum if known
            val primaryST = lastStorageScanTimeMap[storageService.primaryStorage] ?: return averageStorageWeight
            // A storage with no known time makes the sum incomplete, so every storage falls back
            // to the average. For example, with scanAllStorages and two secondaries, each storage
            // gets 0.1 / 3, about 0.033.
            totalStorageTimes += primaryST
        }

        // Traverse thru all secondary storages and look for all storage times known
        for (secondary in storageService.secondaryStorages) {
            // The sum covers all secondaries, and the primary only when scanAllStorages is set, so
            // the weights of the scanned storages add up to 0.1.
            val secondaryST = lastStorageScanTimeMap[secondary] ?: return averageStorageWeight
            totalStorageTimes += secondaryST
        }

        // Compute this storage weight (portion from 1.0)
        val storageWeightPercent = key.toFloat() / totalStorageTimes

        // Return this storage-weight (from overall initial-scan-weight)
        val percentFormatted = String.format("%.2f", 100 * storageWeightPercent)
        DebugLog.debug("Scanner.computeStorageProgressWeight() - " +
            "scanningAllStorages? $scanAllStorages, $storageEntry: $percentFormatted% of total weight")
        // Worked example: the stored times are primary 6000 ms, secondary A 3000 ms and secondary
        // B 1000 ms, and all storages are scanned. The total is 10000, so the primary gets 0.6 *
        // 0.1 = 0.06, A gets 0.03 and B gets 0.01.
        return storageWeightPercent * INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM
    }

    /**
     * Sets the configured groups on the recognizer, then disables two groups by default.
     */
    private fun loadDefaultGroups() {
        val groups = scannerConfig.getGroups().filterIsInstance<AbstractGroup>()
        groupRecognizer.setGroups(groups)
        // Disabling stores a standalone instance in groupStates, which get() then returns instead
        // of the recognizer's group.
        setGroupEnabled(ThumbnailsGroup::class.java, false)
        setGroupEnabled(InstalledAPKsGroup::class.java, false)
    }

    /**
     * Evaluates sizes of the given apps on a single background executor and waits for them.
     * Default timeout value is 10 seconds.
     *
     * The [ScannerCore.coreLock] is held only for a short time to recognize the [AppItem], not for the whole task.
     *
     * @param apps the list of applications to evaluate sizes from.
     * @param timeoutMs timeout in milliseconds. If <= 0 then [DEFAULT_TASK_EXECUTION_TIMEOUT] is used
     * and waiting goes on while apps are being processed.
     */
    private fun evalAppsSize(apps: List<AppItem>, timeoutMs: Long) {
        // Uptime is used here and in the other timings, so the measured durations ignore
        // wall-clock changes.
        val startTime = SystemClock.uptimeMillis()
        // One count per app. The continuation counts it down only after matchApp, so a zero count
        // means every app was both evaluated and matched.
        val latch = CountDownLatch(apps.size)
        // A single thread evaluates the apps one at a time, in list order.
        val executorService = Executors.newSingleThreadExecutor()
        for (app in apps) {
            Thread.yield()
            executorService.execute {
                // Tasks still queued after shutdown() in the finally block skip their evaluation,
                // so apps not reached before the wait ends are never evaluated.
                if (!executorService.isShutdown) {
                    evalAppWithRetry(app, true) {
                        DebugLog.verbose("Scanner.evalAppWithRetry() - completed for ${app.packageName}")

                        // matchApp and countDown are done together under coreLock, so a waiter
                        // that sees the latch drop also sees the matched app.
                        synchronized(coreLock) {
                            groupRecognizer.matchApp(app)
                            latch.countDown()
                        }

                        // Progress updating is its own code doing synchronization
                        increaseProgress(1.0f, apps.size.toFloat(), 0.2f, app.packageName)
                    }
                }
            }
        }

        // awaitResult stays false when the wait ends by timeout or interrupt; that triggers the
        // timeout tracking below.
        var awaitResult = false
        // With a positive timeout there is a single wait of that length. Otherwise each round
        // waits 10 seconds and the loop goes on while the count moved during the round.
        val timeoutEnabled = timeoutMs > 0
        val timeout = if (timeoutEnabled) timeoutMs else DEFAULT_TASK_EXECUTION_TIMEOUT
        DebugLog.verbose("Scanner.evalAppsSize() - Evaluation of apps size - waiting starts - " +
            "all apps: ${apps.size},processed apps: ${apps.size - latch.count}")
        try {
            // Example without a timeout: with 100 apps and 60 done in the first 10 s, the count
            // goes from 100 to 40, so the loop waits again. If a round then finishes nothing, the
            // loop stops with awaitResult false.
            do {
                val currentLatchCount = latch.count
                awaitResult = latch.await(timeout, TimeUnit.MILLISECONDS)
            } while (!timeoutEnabled && !awaitResult && currentLatchCount != latch.count)
            // Without a specified timeout, wait as long as there is progress in the apps evaluation

        } catch (e: InterruptedException) {
            // interrupted - stop waiting
        } finally {
            // Shutdown in finally runs on success, timeout and interrupt alike, so the thread
            // always ends once the running task is done.
            executorService.shutdown()
        }

        DebugLog.verbose("Scanner.evalAppsSize() - Evaluation of apps size - waiting finished - " +
            "all apps: ${apps.size}, processed apps: ${apps.size - latch.count}")

        // An empty list gives a zero latch, which returns true at once, so the percentage below
        // never divides by zero.
        if (!awaitResult) {
            val duration = SystemClock.uptimeMillis() - startTime
            DebugLog.verbose("scan-speed - "
                + "Scanner.evalAppsSize() - Evaluation of apps size timed out."
                + "Elapsed time: " + duration + "ms,"
                + "all apps: " + apps.size + ","
                + "processed apps: " + (apps.size - latch.count))
            scannerTracker.trackIfEnabled(ScannerEvent.ErrorEvent.AppScanTimedOut(duration))
            // Integer percentage of the apps finished before the wait ended, for example 100 * 60
            // / 100 = 60.
            scannerTracker.trackIfEnabled(ScannerEvent.ErrorEvent.AppScanTimedOutProcessedAppsPercentage(
                100 * (apps.size - latch.count) / apps.size))
        }

        // Runs after every evaluation round, timed out or not, so the counters cover only this
        // round.
        reportPackageSizeErrors()
    }

    /**
     * The first failure during a scan retries once with isScanning false. A second failure, or any
     * failure when not scanning, is counted in failedApps, and the continuation runs in every
     * case.
     */
    private fun evalAppWithRetry(app: AppItem, isScanning: Boolean, continuation: () -> Unit) {
        app.evalSize { result ->
            if (result is Failure && isScanning) {
                // Counts the retry itself. The retried attempt then either succeeds or adds to
                // failedApps.
                retriedFailures++
                evalAppWithRetry(app, isScanning = false, continuation = continuation)
            } else {
                // The continuation runs whether the app succeeded or failed, so the latch in
                // evalAppsSize always gets its countdown.
                if (result is Failure) {
                    failedApps += 1
                }
                continuation()
            }
        }
    }

    /**
     * The failure counts are sent only when usage-stats permission is granted, but they are
     * cleared either way so they don't carry into the next round.
     */
    private fun reportPackageSizeErrors() {
        if (LollipopPermissionUtils.hasUsageStatsPermission(context)) {
            scannerTracker.trackIfEnabled(ScannerEvent.ErrorEvent.CalculatePackageSizeFailed(retriedFailures, failedApps))
        }
        retriedFailures = 0
        failedApps = 0
    }

    /**
     * Fixed folders of storage groups are passed to their groups and marked empty when owned by that group.
     */
    private fun quickScanOfFixedFolders() {
        // Folders marked empty here are later skipped by scanFolder, through its isEmptyMarked
        // check, so groups that own fixed folders keep them out of the general walk.
        val t = SystemClock.uptimeMillis()

        // Only storage groups declare fixed paths; other groups are skipped.
        for (group in groups) {
            if (group !is AbstractStorageGroup<*>) {
                continue
            }

            for (path in group.paths) {
                val folder = storageModel.getDirectoryByVirtualPath(path)
                if (folder != null) {
                    group.onFixedDirectory(folder)
                    // Every group with the path gets onFixedDirectory, but the folder is marked
                    // empty only when that same group owns it.
                    if (group == folder.group) {
                        folder.markEmpty()
                    }
                }
            }
        }

        // A fixed 2 progress points: 100 * 1 / 1 * 0.02.
        increaseProgress(1.0f, 1.0f, 0.02f, null)
        DebugLog.debug("scan-speed - "
            + "Scanner.quickScanOfFixedFolders() - "
            + "time spent: " + (SystemClock.uptimeMillis() - t) / 1000f + "s")
    }

    /**
     * Scan of folders until multiDexExtractDepth.
     */
    private fun scanFolder(directoryFile: File, multiDexExtractDepth: Int, startProgress: Float) {
        // allow other threads to do their jobs
        Thread.yield()

        // Depth counts down by one per nested folder. A call with depth 0 returns at once, so
        // depth N lists N levels of folders.
        if (multiDexExtractDepth == 0) {
            // there is no more depth for scanning
            return
        }

        // The folder must already be in the storage model; otherwise the subtree is skipped with
        // an error log.
        val parentFolder = storageModel.getDirectoryByRealPath(directoryFile.absolutePath)
        if (parentFolder == null) {
            DebugLog.error("Scanner.scanFolder(" + directoryFile.absolutePath + ") - no parent found")
            return
        }

        // The directory with relativePath /Android/ is never walked, and neither is a folder
        // marked empty by quickScanOfFixedFolders. That is why scanPrimaryStorage and
        // scanSecondaryStorages scan .Trash and media beneath it on their own.
        if ("/Android/" == parentFolder.relativePath || parentFolder.isEmptyMarked) {
            return
        }

        // reset old size information
        parentFolder.setOwnSize(0)

        // The own size was already reset, so an unreadable folder ends up with size zero.
        val files = directoryFile.listFiles() ?: run {
            DebugLog.warn("Scanner.scanFolder() list of folders is NULL (" + directoryFile.absolutePath + ")")
            return
        }

        // check if the folder has a ".nomedia" file
        for (file in files) {
            // if ".nomedia" file has been found, we've finished the parent folder scanning
            if (file.isFile && ".nomedia" == file.name) {
                parentFolder.markFinished()
                // The break ends only the .nomedia search; the folder's entries are still walked
                // and sized below.
                break
            }
        }

        // if there are no files in the current folder, increase the progress by the whole amount of the current folder.
        if (files.isEmpty() && startProgress > 0) {
            // An empty folder adds its whole share at once, so the points for the folder still add
            // up to startProgress * 100.
            increaseProgress(1.0f, 1.0f, startProgress, null)
        }

        // Each entry adds startProgress / files.size of the share. For example, 0.15 over 30
        // entries gives 0.5 points each and 15 in total. Nested calls pass 0, so only the top call
        // reports progress.
        for (file in files) {
            if (startProgress > 0) {
                // Progress is added before the entry is processed, so the last entry's share is
                // already counted while its subtree is walked.
                increaseProgress(1.0f, files.size.toFloat(), startProgress, file.name)
            }

            if ("slowFolder".equals(file.name, ignoreCase = true)) {
                try {
                    DebugLog.warn("Scanner.scanFolder() - waiting 15s, slow folder found: ${file.absolutePath}")
                    Thread.sleep(15000)
                } catch (e: InterruptedException) {
                    // keep the interrupt status for the caller
                    Thread.currentThread().interrupt()
                }
            }

            // try file/folder recognition first
            val scannerItem = groupRecognizer.recognize(file, null)

            // When an app-owned directory is entered from a folder that no app owns, the app's
            // excluded directories are scanned as well.
            if (scannerItem is DirectoryItem) {
                // resolveApp is checked on both the entry and its parent, so the app's directories
                // are scanned only on crossing into that app's folder.
                val app = scannerItem.resolveApp()
                // scan application internal
                if (app != null && parentFolder.resolveApp() == null) {
                    scanAppDirectories(scannerItem, multiDexExtractDepth)
                }
            }

            // Recognized files add their item size. Recognized directories are walked one level
            // shallower. Unrecognized plain files add their raw length, and unrecognized
            // directories are neither sized nor walked.
            if (scannerItem is FileItem) {
                // size should be the same with file length
                parentFolder.addSize(scannerItem.size)
            } else if (scannerItem is DirectoryItem) {
                // Depth goes down by one and the progress share is 0, so nested walks don't add
                // progress twice.
                scanFolder(file, multiDexExtractDepth - 1, 0f)
            } else if (file.isFile) {
                // The entry is a plain file that recognize did not turn into an item.
                parentFolder.addSize(file.length())
            }
        }
    }

    /**
     * Scan application internal files for additional informations.
     *
     * @param multiDexExtractDepth The scanning depth.
     */
    private fun scanAppDirectories(directory: DirectoryItem, multiDexExtractDepth: Int) {
        // Each excluded directory of the owning app that equals this directory, or that this
        // directory isDescendantOf, gets its own walk at the same depth with no progress share.
        val appItem = directory.resolveApp()
        if (appItem != null && appItem.getHasExcludedDirectories()) {
            for (dir in appItem.getExcludedDirectories()) {
                // if there is a path from current folder to some
                // excludedFolder folder, we will follow it and begin tracking
                if (directory.isDescendantOf(dir) || directory == dir) {
                    // Directories already fully finished are skipped, so the same excluded tree is
                    // not walked again.
                    if (!dir.isFullyFinished()) {
                        val excludedFolder = FS.file(dir.path)
                        scanFolder(excludedFolder, multiDexExtractDepth, 0f)
                    }
                }
            }
        }
    }

    /**
     * Returns the sum of the weights of the groups with the given post-evaluate type;
     * postEvaluateScannerGroups divides by it to share out the progress.
     */
    private fun sumGroupWeights(postEvaluateType: Scanner.PostEvaluateType): Float {
        var postEvaluateWeightsSum = 0f
        for (group in groups) {
            if (group.postEvaluateType == postEvaluateType) {
                postEvaluateWeightsSum += group.weight
            }
        }
        return postEvaluateWeightsSum
    }

    /**
     * Returns a new set on each call, so callers can keep it while the recognizer's groups change.
     */
    val groupClassesSnapshot: Set<Class<*>>
        @Synchronized
        get() {
            val groupClasses = HashSet<Class<*>>()
            for (group in groupRecognizer.groups) {
                groupClasses.add(group.javaClass)
            }
            return groupClasses
        }

    /**
     * Returns the group of the given class
     *
     * @param groupClass Group class which was requested
     * @return the group
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    operator fun <T : AbstractGroup> get(groupClass: Class<T>): T {
        // A disabled group gives back its standalone instance from groupStates, not the group the
        // recognizer holds.
        return if (groupStates.containsKey(groupClass)) {
            groupStates[groupClass] as T
        } else {
            getGroupIncludingDisabled(groupClass)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    @JvmName("getGroupIncludingDisabledTyped")
    fun <T : AbstractGroup> getGroupIncludingDisabled(groupClass: Class<T>): T {
        // Matching is on the exact class, so a subclass of groupClass does not match.
        for (group in groupRecognizer.groups) {
            if (group.javaClass == groupClass) {
                return group as T
            }
        }

        // An unknown group class gets a fresh instance from its no-argument constructor. It is not
        // registered, so it holds no scan results. If instantiation fails, a RuntimeException is
        // thrown.
        try {
            return groupClass.newInstance()
        } catch (ex: ReflectiveOperationException) {
            DebugLog.wtf("ScannerCore.getGroupIncludingDisabled() - failed", ex)
            throw RuntimeException("Group $groupClass doesn't exists")
        }

    }

    /**
     * Typed lookup under the name the screens call; the same as get.
     */
    @JvmName("getGroupTyped")
    fun <T : AbstractGroup> getGroup(groupClass: Class<T>): T = get(groupClass)

    /**
     * Untyped lookup for callers that hold a Class<*>; the same as get.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getGroupUntyped")
    fun getGroup(groupClass: Class<*>): AbstractGroup = get(groupClass as Class<AbstractGroup>)

    /**
     * Untyped form of getGroupIncludingDisabled for callers that hold a Class<*>.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getGroupIncludingDisabled(groupClass: Class<*>): AbstractGroup =
        getGroupIncludingDisabled(groupClass as Class<AbstractGroup>)

    /**
     * Kotlin-class convenience; it bypasses groupStates, so it returns the recognizer's group even
     * when that group is disabled.
     */
    fun <T : AbstractGroup> getGroupByKClass(groupClass: KClass<T>): T {
        return getGroupIncludingDisabled(groupClass.java)
    }

    /**
     * @param file a [File] to get item from
     * @return [FileItem] of the given file
     */
    protected fun getFileItem(file: File): FileItem {
        // The parent directory is found in the storage model, or added to it when it was made after
        // the scan. A file without a parent fails the !! assertion, and a parent that doesn't
        // exist or lies under no storage root throws IllegalArgumentException.
        val parent = storageModel
            .getDirectoryByRealPath(file.parentFile!!.absolutePath)
            ?: storageModel.addDirectory(file.parentFile!!)
            ?: throw IllegalArgumentException("Non-existing parent directory for file " + file.absolutePath)

        // When no group accepts the file, its length is added to the parent and the recognizer's
        // item is returned; recognize must then give a FileItem, or the cast throws.
        if (!isRecognizedByGroup(file, parent)) {
            parent.addSize(file.length())
            return groupRecognizer.recognize(file, null)!! as FileItem
        }

        // Reached when some group already contains the file; a new item is returned and the
        // parent's size is left unchanged.
        return FileItem(file, parent)
    }

    /**
     * Checks if group containing this item exists
     *
     * @param file   a [File] candidate to become [FileItem]
     * @param parent parent [DirectoryItem] of given file
     * @return true if group containing filtered item exists, false otherwise
     */
    private fun isRecognizedByGroup(file: File, parent: DirectoryItem): Boolean {
        // A temporary item, used only to ask each group's containsItem.
        val item = FileItem(file, parent)

        for (group in groupRecognizer.groups) {
            if (group.containsItem(item)) {
                return true
            }
        }

        return false
    }

    /**
     * Set some group to enabled or disabled state
     *
     * @param groupClass  Group class which should be enabled/disabled
     * @param enabled State to set
     */
    fun setGroupEnabled(groupClass: Class<out AbstractGroup>, enabled: Boolean) {
        // Enabling removes the groupStates entry, so lookups return to the recognizer's group.
        if (enabled) {
            groupStates.remove(groupClass)
        } else {

            // Disabling stores a new standalone instance. If the constructor fails, the failure is
            // only logged and no entry is stored, so the group stays enabled.
            try {
                groupStates[groupClass] = groupClass.newInstance()
            } catch (ex: Exception) {
                DebugLog.wtf("Scanner.setGroupState(" + groupClass + ") - instantiate failed", ex)
            }

        }
    }

    /**
     * Lets one group finish its items. The progress share it receives goes to the group through
     * ScanProgressCallback.
     */
    fun postEvaluateGroup(group: AbstractGroup, progressPercent: Float) {
        synchronized(coreLock) {
            // Exceptions are logged and swallowed, so one failing group doesn't stop the other
            // groups in postEvaluateScannerGroups.
            try {
                val weight = group.weight
                // The callback gets this scanner, so the group's progress can come back into the
                // shared progress value.
                val callback = ScanProgressCallback(this, weight, progressPercent, group)
                group.onPostEvaluate(callback)
                group.totalSize

            } catch (ex: Exception) {
                DebugLog.wtf(group.javaClass.simpleName + ".postEvaluate() - failed ", ex)
            }

        }
    }

    protected fun postEvaluateScannerGroups(postEvaluateType: Scanner.PostEvaluateType, progressWeight: Float) {
        // Lock order is appLock and then coreLock inside postEvaluateGroup.
        synchronized(appLock) {
            val postEvaluateWeightsSum = sumGroupWeights(postEvaluateType)
            val totalStart = SystemClock.uptimeMillis()
            for (group in groups) {
                if (group.postEvaluateType == postEvaluateType) {
                    val groupTime = SystemClock.uptimeMillis()
                    val groupName = group.javaClass.simpleName
                    notifyPhase("group-$postEvaluateType-$groupName")
                    // Shares progressWeight among the matching groups by weight. For example,
                    // weights 2 and 3 with progressWeight 0.1 give 0.04 and 0.06.
                    val progressPercent = group.weight * progressWeight / postEvaluateWeightsSum
                    postEvaluateGroup(group, progressPercent)
                    DebugLog.debug("scan-speed - "
                        + "Scanner.postEvaluateScannerGroups(" + postEvaluateType + "-" + groupName + ") - "
                        + "items: " + group.itemCount + ","
                        + "time spent: " + (SystemClock.uptimeMillis() - groupTime) / 1000f + "s")
                }
            }
            // An empty phase tells the callbacks that the group phases are over.
            notifyPhase("")
            DebugLog.debug("scan-speed - "
                + "Scanner.postEvaluateScannerGroups(" + postEvaluateType + ") - "
                + "time spent: " + (SystemClock.uptimeMillis() - totalStart) / 1000f + "s")
        }
    }

    open fun removeDeletedItems() {
        synchronized(this) {
            // remove all scanned items from enabled groups, that may be already deleted
            for (group in groups) {
                // Only enabled groups are cleaned; disabled groups are the standalone instances
                // held in groupStates.
                if (!groupStates.containsKey(group.javaClass)) {
                    for (item in group.items) {
                        if (item.isExcluded()) {
                            DebugLog.verbose("ScannerCore.removeDeletedItems() - removing $item from $group")
                            group.removeItem(item)
                        }
                    }
                }
            }

            // After items are removed from the groups, the storage model is pruned as well.
            storageModel.pruneItems()
        }

        // Called outside the lock, so callbacks that call back into the scanner don't run while
        // the monitor is held.
        notifyScanProgressEnd()
    }

    protected fun prepareScan() {
        // Non-root items are marked before the excluded items are removed and the model is pruned.
        storageModel.markNonRootItems()
        removeDeletedItems()
    }

    /**
     * Initial scan on start-up
     */
    @Throws(CleanerCoreException::class)
    protected open fun initialScan() {
        // Any CleanerCoreException, such as the one for an empty launcher list, is logged and
        // rethrown.
        try {
            val t = SystemClock.uptimeMillis()
            // The directory database is set up before anything is recognized.
            directoryDbHelper.initDatabase()
            // Launcher apps are registered with the recognizer before any folder is walked.
            initialAppScan()
            val t1 = SystemClock.uptimeMillis()
            // The fixed-folder pass runs before the shallow walk, so owned folders are already
            // marked empty and skipped. The walk of depth 2 on the primary root gets 15 points;
            // the initial scan adds 48 points in total (4 + 27 + 2 + 15).
            quickScanOfFixedFolders()
            // shallow scan of the primary storage
            scanFolder(storageService.primaryStorage.file, 2, 0.15f)
            DebugLog.debug("scan-speed - "
                + "Scanner.initialScan() - "
                + "quick folder scan: " + (SystemClock.uptimeMillis() - t1) / 1000f + "s")

            DebugLog.debug("scan-speed - "
                + "Scanner.initialScan() - "
                + "complete time: " + (SystemClock.uptimeMillis() - t) / 1000f + "s")

        } catch (ex: CleanerCoreException) {
            DebugLog.wtf("Scanner.initialScan() - failed!", ex)
            throw ex
        }

    }

    /**
     * False here, so notifyScanComplete never fires its lifecycle hook unless a subclass overrides
     * this.
     */
    protected open val isLifecycleReady: Boolean
        get() = false

    /*
     * Notifies
     */

    fun addProgressCallback(callback: ScannerProgressCallback) {
        // Every registered callback, not only the new one, gets the current progress at once.
        progressCallbacks.add(callback)

        // Notify immediately
        notifyProgressUpdated()
    }

    fun removeProgressCallback(callback: ScannerProgressCallback) {
        progressCallbacks.remove(callback)
    }

    /**
     * The lifecycle hook runs only on the first start after construction or reset.
     */
    protected fun notifyStarted() {
        for (callback in progressCallbacks) {
            callback.onScanStarted()
        }
        if (!lifecycleStarted) {
            lifecycleStarted = true
            notifyLifecycleResume()
        }
        // Done only after the lifecycle hook, which rebuilds what they read (the media folders).
        progressCallbacks.forEach { it.onFullScanCompleted() }
    }

    /**
     * Used by reset to notify every progress callback.
     */
    protected fun notifyScanReset() {
        for (callback in progressCallbacks) {
            callback.onScanFinished()
        }
    }

    /**
     * Unlike the flagged notifications, this fires the lifecycle callback every time.
     */
    protected fun notifyScanStop() {
        for (callback in progressCallbacks) {
            callback.onScanPaused()
        }
        lifecycleCallback.onScanFinished()
    }

    /**
     * The lifecycle hook needs both the flag to be clear and isLifecycleReady to be true.
     */
    protected open fun notifyScanComplete() {
        for (callback in progressCallbacks) {
            callback.onScanCancelled()
            callback.onAppScanCompleted()
        }
        if (!lifecycleStopped && isLifecycleReady) {
            lifecycleStopped = true
            notifyLifecycleStart()
        }
    }

    /**
     * The lifecycle hook fires once until reset clears lifecycleFinished.
     */
    protected open fun notifyScanFinish() {
        for (callback in progressCallbacks) {
            callback.onScanResumed()
            callback.onStorageScanCompleted()
        }
        if (!lifecycleFinished) {
            lifecycleFinished = true
            notifyLifecycleFinish()
        }
    }

    /**
     * A scan failed: every progress callback hears of it.
     */
    protected fun notifyScanFailed() {
        for (callback in progressCallbacks) {
            callback.onScanFailed()
        }
    }

    /**
     * Fires the lifecycle callback on every call.
     */
    protected fun notifyScanPausedError() {
        for (callback in progressCallbacks) {
            callback.onScanError()
        }
        lifecycleCallback.onScanResumed()
    }

    /**
     * Sent at the end of removeDeletedItems.
     */
    protected open fun notifyScanProgressEnd() {
        for (callback in progressCallbacks) {
            callback.onScanReset()
        }
    }

    /**
     * Rounds and caps the value, so 37.6 is sent as 38 and any total above 100 is sent as 100.
     */
    private fun notifyProgressUpdated() {
        for (callback in progressCallbacks) {
            callback.onProgressUpdated(Math.min(100, progress.roundToInt()))
        }
    }

    /*
     * Lifecycle hooks
     */

    private fun notifyLifecycleResume() {
        lifecycleCallback.onScanStarted()
    }

    private fun notifyLifecycleStart() {
        lifecycleCallback.onScanPaused()
    }

    private fun notifyLifecycleFinish() {
        lifecycleCallback.onScanCancelled()
    }

    /**
     * Callbacks get the phase name through onPathScanned, for example group-<type>-<GroupName>; an
     * empty string clears it.
     */
    protected fun notifyPhase(phase: String) {
        for (callback in progressCallbacks) {
            callback.onPathScanned(phase)
        }
    }

    /**
     * Scanning progress increase.
     *
     * @param index     current item index
     * @param itemCount number of all items
     * @param weight   weight of the group
     * @param item      item indicator for logging
     */
    @Synchronized
    protected fun increaseProgress(index: Float, itemCount: Float, weight: Float, item: CharSequence?) {
        // index /itemCount * 100 gives us the progress for one (e.g. apps group) part.
        // But we need the whole part, therefore we scale it by the (e.g. apps group)weight.
        progress += 100f * index / itemCount * weight
        // The step adds 100 * index / itemCount * weight. For example, index 1 of 50 items with
        // weight 0.2 adds 0.4 points, so 50 calls add 20.
        DebugLog.verbose("ScannerCore.increaseProgress($index/$itemCount, weight: $weight, progress: $progress, item: $item)")
        notifyProgressUpdated()
    }

    /**
     * Initial scan installed apps from Launcher Intent - [DevicePackageManager.getLauncherActivities]
     */
    protected fun initialAppScan() {
        // Takes 31 progress points in total: 4 for fetching the list and 27 spread over the apps.
        val t = SystemClock.uptimeMillis()

        // Throws CleanerCoreException when no launcher apps are found.
        val apps = appsWithLauncher
        increaseProgress(1.0f, 1.0f, 0.04f, null)

        apps.forEach {
            // This app's own package is not registered, but it still adds its share of progress,
            // so the 27 points stay complete.
            if (it.packageName != context.packageName) {
                groupRecognizer.addApplication(it.applicationInfo)
            }
            // For example, 54 apps give 0.5 points each.
            increaseProgress(1f, apps.size.toFloat(), 0.27f, it.packageName)
        }

        DebugLog.debug("scan-speed - "
            + "Scanner.initialAppScan() - "
            + "time spent: " + (SystemClock.uptimeMillis() - t) / 1000f + "s")
    }

    /**
     * @return applications with a launcher activity, never empty
     */
    private val appsWithLauncher: List<ActivityInfo>
        get() {
            // Fetched anew on each access, with no caching.
            val startTime = SystemClock.uptimeMillis()

            val apps = devicePackageManager.launcherActivities
            // An empty list aborts the scan with an exception instead of going on with no apps.
            if (apps.isEmpty()) {
                throw CleanerCoreException("There is no apps!")
            }

            DebugLog.debug("scan-speed - "
                + "Scanner.getAppsWithLauncher() - "
                + (SystemClock.uptimeMillis() - startTime) / 1000f + "s"
                + ", count: " + apps.size)

            return apps
        }

    /**
     * Scan in primary external storage
     */
    protected fun scanPrimaryStorage(scanAllStorages: Boolean, storageScanTimeMap: Map<DeviceStorage, Long>) {
        // Measured elapsed time is stored at the end, and generateLastStorageScanTimeMap feeds it
        // to later weight calculations.
        val startTime = System.currentTimeMillis()
        // The storage's share comes from the stored scan times; it is then split among .Trash,
        // Android/media and the root walk.
        val storageWeight = computeStorageProgressWeight(storageService.primaryStorage, storageScanTimeMap, scanAllStorages)
        val overallStorageWeight: Float
        // The root walk skips the directory with relativePath /Android/, so .Trash and media
        // beneath it need their own walks.
        val trash = FS.file(storageService.primaryStorage.path + "/Android/.Trash")
        // The lookup's result is discarded. It runs before scanFolder, which returns early when
        // the model has no directory for the real path.
        if (trash.exists() && trash.isDirectory) {
            // get the directory dao
            storageModel.getDirectoryByVirtualPath("/Android/.Trash")
            // first scan the .Trash folder
            scanFolder(trash, SCAN_FILE_DEPTH, 0.1f * storageWeight)
            // .Trash took 10% of the storage share, so 90% remains for the rest.
            overallStorageWeight = 0.9f
        } else {
            // weight will be same as overall onces related to this storage
            overallStorageWeight = 1.0f
        }

        // Android/media scanning
        val androidMediaFolder = FS.file(storageService.primaryStorage.path + "/Android/media")
        // Example: with a storage share of 0.1 and both folders present, .Trash gets 1 point,
        // media 4.5 and the root 4.5, for 10 in total.
        val androidMediaExists = androidMediaFolder.exists() && androidMediaFolder.isDirectory
        // When media exists, the rest of the share is split half for media and half for the root;
        // otherwise the root gets all of it.
        val mediaFolderStorageWeight = if (androidMediaExists) overallStorageWeight / 2f else overallStorageWeight
        if (androidMediaExists) {
            // get its dao
            storageModel.getDirectoryByVirtualPath("/Android/media")
            // Walked to full depth with half of the remaining share.
            scanFolder(androidMediaFolder, SCAN_FILE_DEPTH, mediaFolderStorageWeight * storageWeight)
        }

        // Full-depth walk of the root, which still skips the folders handled above.
        scanFolder(storageService.primaryStorage.file, SCAN_FILE_DEPTH, mediaFolderStorageWeight * storageWeight)

        // The whole primary storage finished - persist time
        scannerSettings.setPrimaryScanTime(System.currentTimeMillis() - startTime)
    }

    /**
     * Iterates over all secondary storages and scans them
     */
    protected fun scanSecondaryStorages(scanAllStorages: Boolean, storageScanTimeMap: Map<DeviceStorage, Long>) {
        // All secondary roots are registered in the model before any of them is walked.
        val secondaryStorages = storageService.secondaryStorages
        val secondaryRoots = ArrayList<File>(secondaryStorages.size)
        for (secondaryStorage in secondaryStorages) {
            secondaryRoots.add(secondaryStorage.file)
        }
        // Done before the walks below, so scanFolder can find directories under secondary roots.
        storageModel.setSecondaryRoots(secondaryRoots)
        // now the model contains secondary roots, try scan each one
        for (secondaryStorage in secondaryStorages) {
            val startTime = System.currentTimeMillis()
            // Each secondary storage's share comes from its stored time, or from the average when
            // any time is missing.
            val storageWeight = computeStorageProgressWeight(secondaryStorage, storageScanTimeMap, scanAllStorages)

            var overallStorageWeight = 1.0f
            val trash = FS.file(secondaryStorage.path + "/Android/.Trash")
            // On secondary storage, .Trash is added with addDirectory and gets 5% of the share;
            // the root walk gets the rest.
            if (trash.exists() && trash.isDirectory) {
                // get the directory dao
                storageModel.addDirectory(trash, null, null)
                scanFolder(trash, SCAN_FILE_DEPTH, 0.05f * storageWeight)
                // The root gets the remaining 95%, or all of it when .Trash is absent.
                overallStorageWeight = 0.95f
            }

            // Walked to full depth from the storage root.
            scanFolder(secondaryStorage.file, SCAN_FILE_DEPTH, overallStorageWeight * storageWeight)

            // Store that secondary storage is scanned
            val secondaryStorageUuid = secondaryStorage.id
            // Storages without an id get no stored time, so they keep getting the average weight.
            if (secondaryStorageUuid != null) {
                scannerSettings.setSecondaryScanTime(secondaryStorageUuid, System.currentTimeMillis() - startTime)
            }
        }
    }

    /**
     * Rescan all installed apps.
     */
    protected fun fullAppScan() {
        // Evaluates every application in the storage model for 20 progress points.
        val t = SystemClock.uptimeMillis()
        val list = storageModel.applications
        // A timeout of 0 makes evalAppsSize wait in 10-second rounds for as long as apps keep
        // finishing.
        evalAppsSize(list, 0)
        DebugLog.debug("scan-speed - "
            + "Scanner.fullAppScan() - "
            + "apps: " + list.size + ", "
            + "time spent: " + (SystemClock.uptimeMillis() - t) / 1000f + "s")
        DebugLog.debug("scan-speed - "
            + "Scanner.fullAppScan() - "
            + "spent time in folderDB operations: " + directoryDbHelper.queryTime / 1000f + "s")
    }

    /**
     * Sets progress to exactly 100, whatever the phases added up to.
     */
    protected fun finishProgress() {
        progress = 100f
        notifyProgressUpdated()
    }

    /**
     * Clears scan state, sets progress back to 0 and clears the lifecycle flags, so the next run
     * fires the lifecycle hooks again; the callbacks then get onScanFinished.
     */
    protected open fun reset() {
        DebugLog.debug("ScannerCore.reset()")
        clearScanState()
        progress = 0f
        // Clearing these flags is what lets the once-only lifecycle hooks fire on the next run.
        lifecycleStarted = false
        lifecycleFinished = false
        lifecycleStopped = false
        notifyScanReset()
    }

    companion object {
        /**
         * Weights of tasks during scan - total weight should be 1 to reflect 100 %
         *
         * Reserved for [.scanPrimaryStorage] and [.scanSecondaryStorages] methods (primary + secondaries storages)
         */
        private const val INITIAL_FILE_SCAN_STORAGE_WEIGHTS_SUM = 0.1f

        /**
         * The assertion in init below checks this sum when the class is loaded.
         */
        private const val PROGRESS_WEIGHTS_SUM = 0.99999994f
        /**
         * In milliseconds; used for each waiting round when evalAppsSize gets no positive timeout.
         */
        private const val DEFAULT_TASK_EXECUTION_TIMEOUT: Long = 10000
        /**
         * The maximum folder nesting the full-storage walks descend, one level per recursive
         * scanFolder call.
         */
        private const val SCAN_FILE_DEPTH = 300

        /**
         * Throws AssertionError during class initialization if the sum differs from 1 by more than
         * 0.001.
         */
        init {
            if (Math.abs(1 - PROGRESS_WEIGHTS_SUM) > 0.001f) {
                throw AssertionError("Sum of the scanner progress weights must be 1! " + "It is " + PROGRESS_WEIGHTS_SUM.toString())
            }
        }

        /**
         * Formats one map entry as "storage: N ms" for the debug log.
         */
        private fun formatTimeEntry(storageTimeEntry: Map.Entry<DeviceStorage, Long>): CharSequence {
            return storageTimeEntry.key.toString() + ": " + storageTimeEntry.value + " ms"
        }
    }
}

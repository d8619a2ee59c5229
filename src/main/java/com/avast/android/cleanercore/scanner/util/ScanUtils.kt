/*
 * Tracks three scanner runs (full, storage and apps) as StateFlows and starts runs on the shared
 * Scanner on demand. Each scan method returns its flow at once. The flow is returned unchanged if
 * that run is already in progress or its result is still valid; otherwise a coroutine in the
 * companion scope marks it Started and calls the scanner. A progress callback registered at
 * construction then moves the flows to InProgress, Done, Error or Initial as the scanner reports.
 * The companion helpers let callers wait for, or react to, a flow reaching Done.
 */
package com.avast.android.cleanercore.scanner.util

import com.avast.android.cleanercore.scanner.DefaultScannerProgressCallbackImpl
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Inject
@SingleIn(AppScope::class)
class ScanUtils(private val scanner: Scanner, private val stuckHelper: ScannerStuckHelper) {

    private val fullScanFlow = MutableStateFlow<ScanState>(ScanState.Initial)
    private val storageScanFlow = MutableStateFlow<ScanState>(ScanState.Initial)
    private val appsScanFlow = MutableStateFlow<ScanState>(ScanState.Initial)
    /**
     * Reset, failure and full-scan completion are applied to all three flows through this list.
     */
    private val scanFlows = listOf(fullScanFlow, storageScanFlow, appsScanFlow)
    /**
     * Holds the flows that receive scanner progress. A flow joins when set to Started and leaves
     * when set to Done, through applyScanState. A copy-on-write set allows iteration from the
     * scanner callback while other coroutines add or remove.
     */
    val inProgressFlows = CopyOnWriteArraySet<MutableStateFlow<ScanState>>()

    val fullScanState: StateFlow<ScanState> = fullScanFlow
    val storageScanState: StateFlow<ScanState> = storageScanFlow
    val appsScanState: StateFlow<ScanState> = appsScanFlow

    /**
     * Translates scanner events into flow states. This is the only place flows get InProgress,
     * Done, Error or reset to Initial.
     */
    private val scannerCallback = object : DefaultScannerProgressCallbackImpl() {
        override fun onFullScanCompleted() {
            DebugLog.debug("ScanUtils.onFullScanCompleted()")
            scanFlows.forEach { updateState(it, ScanState.Done) }
            updateState(appsScanFlow, ScanState.Done)
        }

        override fun onScanReset() {
            DebugLog.debug("ScanUtils.onScanReset()")
            scanFlows.forEach { updateState(it, ScanState.Initial) }
        }

        override fun onScanStarted() {
            DebugLog.debug("ScanUtils.onScanStarted()")
        }

        override fun onStorageScanCompleted() {
            DebugLog.debug("ScanUtils.onStorageScanCompleted()")
            updateState(storageScanFlow, ScanState.Done)
        }

        override fun onAppScanCompleted() {
            DebugLog.debug("ScanUtils.onAppScanCompleted()")
            updateState(appsScanFlow, ScanState.Done)
        }

        override fun onScanFailed() {
            DebugLog.debug("ScanUtils.onScanFailed()")
            scanFlows.forEach { updateState(it, ScanState.Error) }
        }

        override fun onProgressUpdated(totalProgress: Int) {
            // One state object is shared by every registered flow. After fullScan has marked all
            // three Started, a report of 40 sets each of them to InProgress(40).
            val progressState = ScanState.InProgress(totalProgress)
            inProgressFlows.forEach { updateState(it, progressState) }
        }
    }

    init {
        // The class is a single instance in the app scope, so the callback is registered once and
        // never removed.
        scanner.addProgressCallback(scannerCallback)
    }

    suspend fun scanByGroup(groupClass: Class<*>): StateFlow<ScanState> {
        DebugLog.debug("ScanUtils.scanByGroup() - ${groupClass.simpleName}")
        // The storage check comes first, so any subclass of AbstractStorageGroup triggers a
        // storage scan. Only the exact AppDataGroup class maps to a full scan, and every other
        // class gets an apps scan.
        return when {
            AbstractStorageGroup::class.java.isAssignableFrom(groupClass) -> scanStorage()

            groupClass == AppDataGroup::class.java -> fullScan()

            else -> scanApps()
        }
    }

    fun isScanInProgress(): Boolean {
        // Counts only InProgress, so flows that are merely Started, Done or in Error report false.
        return scanFlows.any { it.value is ScanState.InProgress }
    }

    suspend fun scanApps(): StateFlow<ScanState> {
        DebugLog.debug("ScanUtils.appsScan()")
        if (appsScanState.value is ScanState.InProgress) return appsScanFlow

        if (isAppScanDoneAndValid()) return appsScanFlow

        // The launch returns at once, and the caller observes the returned flow for the result.
        // Started is set before the scanner call so the flow is already in inProgressFlows when
        // the first progress report arrives.
        scope.launch {
            updateState(appsScanFlow, ScanState.Started)
            stuckHelper.startMonitoring(appsScanFlow)
            scanner.appsScan()
        }
        return appsScanFlow
    }

    suspend fun scanStorage(): StateFlow<ScanState> {
        DebugLog.debug("ScanUtils.storageScan()")
        if (storageScanState.value is ScanState.InProgress) return storageScanFlow

        if (isStorageScanDoneAndValid()) return storageScanFlow

        scope.launch {
            updateState(storageScanFlow, ScanState.Started)
            stuckHelper.startMonitoring(storageScanFlow)
            scanner.storageScan()
        }
        return storageScanFlow
    }

    fun isStorageScanDone(): Boolean {
        return storageScanState.value == ScanState.Done
    }

    /**
     * Switches to the shared scope's context, so the scanner's validity check runs on
     * Dispatchers.Default.
     */
    suspend fun isFullScanDoneAndValid(): Boolean = withContext(scope.coroutineContext) {
        scanner.isFullyScannedValidated
    }

    fun isFullScanDone(): Boolean {
        return fullScanState.value == ScanState.Done
    }

    /**
     * An analysis starts with a full scan, unless a valid one is done or running.
     */
    suspend fun startAnalysis(): StateFlow<ScanState> = fullScan()

    suspend fun fullScan(requireValid: Boolean = true): StateFlow<ScanState> {
        DebugLog.debug("ScanUtils.fullScan() - requireValid: $requireValid")
        // A running full scan is never restarted. With requireValid false, any Done state is
        // reused regardless of validity.
        if (fullScanState.value is ScanState.InProgress) return fullScanFlow

        // With requireValid, a finished scan that is no longer valid is run again
        if ((!requireValid || isFullScanDoneAndValid()) && isFullScanDone()) return fullScanFlow

        // Only the caller that moves the flow from the state it read to Started launches the run,
        // so callers on other threads (the dashboard's view models ask at once) start no second one.
        val state = fullScanFlow.value
        if (state is ScanState.InProgress || !fullScanFlow.compareAndSet(state, ScanState.Started)) return fullScanFlow
        scope.launch {
            // Every flow is marked Started, because a full scan also covers storage and apps, and
            // all three then receive its progress.
            scanFlows.forEach { updateState(it, ScanState.Started) }
            stuckHelper.startMonitoring(fullScanFlow)
            scanner.fullScan()
        }
        return fullScanFlow
    }

    fun getProgressPercent(stateFlow: StateFlow<ScanState>): Int {
        // Error reports 100, like Done, so the value measures how far the run got rather than
        // whether it succeeded.
        return when (val state = stateFlow.value) {
            ScanState.Initial -> 0
            is ScanState.InProgress -> state.progress
            ScanState.Done, ScanState.Error -> 100
        }
    }

    private suspend fun isAppScanDoneAndValid(): Boolean = withContext(scope.coroutineContext) {
        scanner.isAppsScannedValidated
    }

    private suspend fun isStorageScanDoneAndValid(): Boolean = withContext(scope.coroutineContext) {
        scanner.isStorageScanCurrentValidated
    }

    private fun updateState(flow: MutableStateFlow<ScanState>, state: ScanState) {
        flow.applyScanState(this, state)
    }

    companion object {
        /**
         * A SupervisorJob keeps one failed launch from cancelling other scans or the isDoneState
         * sharing coroutines in this scope.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("ScanUtils"))

        fun MutableStateFlow<ScanState>.applyScanState(scanUtils: ScanUtils, newValue: ScanState) {
            // The value is set before the set is changed. Error and InProgress leave set
            // membership as it is.
            value = newValue
            when (newValue) {
                ScanState.Started -> scanUtils.inProgressFlows.add(this)

                ScanState.Done -> scanUtils.inProgressFlows.remove(this)

                else -> { /* no-op */ }
            }
        }

        suspend fun waitForFinish(flow: StateFlow<ScanState>): Boolean {
            DebugLog.debug("ScanUtils.waitForFinish() - start")
            return try {
                // Thirty minutes is 1,800,000 ms. The result is true only for Done, while Error or
                // a timeout gives false.
                withTimeout(TimeUnit.MINUTES.toMillis(30)) {
                    flow.first { it == ScanState.Done || it == ScanState.Error } == ScanState.Done
                }
            } catch (e: TimeoutCancellationException) {
                DebugLog.debug("ScanUtils.waitForFinish() - timeout expired")
                false
            }.also {
                DebugLog.debug("ScanUtils.waitForFinish() - finished: $it")
            }
        }

        /**
         * Sharing starts eagerly in the long-lived companion scope. The initial value is taken
         * from the current state, so a flow already Done reads true immediately.
         */
        fun StateFlow<ScanState>.isDoneState(): StateFlow<Boolean> = this
            .map { it == ScanState.Done }
            .stateIn(scope, SharingStarted.Eagerly, value == ScanState.Done)

        suspend fun onDone(flow: StateFlow<ScanState>, block: suspend () -> Unit) {
            // The collector is launched as a child of the caller's job and never ends on its own,
            // so it runs until that job is cancelled. Because StateFlow skips equal consecutive
            // values, block runs once per transition into Done.
            CoroutineScope(coroutineContext).launch {
                flow.collect { state ->
                    if (state == ScanState.Done) block()
                }
            }
        }

        suspend fun onDoneOnce(flow: StateFlow<ScanState>, block: suspend () -> Unit) {
            // Runs block at most once, on the first Done seen, which may be the current value. The
            // function itself returns without waiting.
            CoroutineScope(coroutineContext).launch {
                flow.first { it == ScanState.Done }
                block()
            }
        }
    }
}

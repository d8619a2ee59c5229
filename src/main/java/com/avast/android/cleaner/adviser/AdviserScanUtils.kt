/*
 * Runs a full scan followed by the advisers, and publishes the state of both as one flow: it is
 * Done only when the advices have been built from the finished scan.
 */
package com.avast.android.cleaner.adviser

import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Inject
@SingleIn(AppScope::class)
class AdviserScanUtils(
    private val scanUtils: ScanUtils,
    private val adviserManager: AdviserManager,
) {
    private val fullScanFlow = MutableStateFlow<ScanState>(ScanState.Initial)
    private var job: Job? = null

    val fullScanState: StateFlow<ScanState> = fullScanFlow

    val progressFlow: StateFlow<ScanState>
        get() = fullScanState

    fun scanStates(): Flow<ScanState> = fullScanState

    suspend fun scan(): StateFlow<ScanState> = scanWithAdviser()

    suspend fun startTipsAnalysis(): StateFlow<ScanState> = scanWithAdviser()

    /**
     * Starts the scan unless one is running; the returned flow follows the scan's progress and
     * turns Done after the advisers ran on its results.
     */
    suspend fun scanWithAdviser(): StateFlow<ScanState> {
        if (job?.isActive == true) return fullScanState
        val scanFlow = scanUtils.fullScan()
        fullScanFlow.value = ScanState.Started
        job = ScanUtils.scope.launch {
            scanFlow.collect { state ->
                when (state) {
                    ScanState.Done -> {
                        adviserManager.refresh()
                        fullScanFlow.value = ScanState.Done
                        job?.cancel()
                    }

                    ScanState.Error -> {
                        fullScanFlow.value = ScanState.Error
                        job?.cancel()
                    }

                    is ScanState.InProgress -> fullScanFlow.value = state
                    ScanState.Initial -> Unit
                }
            }
        }
        return fullScanState
    }
}

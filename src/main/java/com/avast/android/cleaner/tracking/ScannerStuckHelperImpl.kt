/*
 * Detects a scan whose reported percentage stops changing and reports it once for each stalled
 * value through the tracking manager. A progress callback registered at construction keeps the
 * last non-null path-group id, which becomes the status text of the event. startMonitoring
 * collects in-progress states from the flow while a sibling timer coroutine checks once a second
 * how long the percentage has stayed the same.
 */
package com.avast.android.cleaner.tracking

import android.os.SystemClock
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.tracking.events.ScannerStuckEvent
import com.avast.android.cleanercore.scanner.DefaultScannerProgressCallbackImpl
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScannerStuckHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

@ModuleConfig
@ContributesBinding(AppScope::class)
@Inject
class ScannerStuckHelperImpl(scanner: Scanner, private val trackingManager: TrackingManager) : ScannerStuckHelper {

    companion object {
        // Time without progress change after which the scanner is reported as stuck
        private const val SCANNER_STUCK_THRESHOLD_MS = 10_000L
    }

    /**
     * Written from the scanner callback and read by the timer coroutine; stays empty until the
     * first non-null group id arrives.
     */
    private var lastStatusText = ""

    init {
        scanner.addProgressCallback(object : DefaultScannerProgressCallbackImpl() {
            override fun onPathScanned(iGroupId: String) {
                if (iGroupId != null) {
                    lastStatusText = iGroupId
                }
            }
        })
    }

    /**
     * Returns true only when the gap exceeds the threshold: for example, 10 500 ms tracks an
     * event, while exactly 10 000 ms does not.
     */
    private fun trackScannerStuckIfApplicable(timeBetween: Long, progress: Int, statusText: String): Boolean {
        if (timeBetween > SCANNER_STUCK_THRESHOLD_MS) {
            DebugLog.warn("ScannerStuckHelper.trackScannerStuckIfApplicable() - progress stuck at: $progress%")
            trackingManager.trackEvent(ScannerStuckEvent(progress.toLong(), statusText))
            return true
        }
        return false
    }

    override suspend fun startMonitoring(scannerStateFlow: StateFlow<ScanState>) {
        // Launches a child of the caller's job, so startMonitoring returns at once, and monitoring
        // ends when that job is cancelled.
        CoroutineScope(coroutineContext).launch {
            DebugLog.verbose("ScannerStuckHelper.startMonitoring()")

            var lastScannerProgress = 0
            // -1 never equals a real percentage, so the first stall at any value, including 0, can
            // be tracked.
            var lastScannerProgressStuckTracked = -1
            var lastProgressChangedTime = SystemClock.elapsedRealtime()

            val timerJob = launch {
                while (true) {
                    delay(1000)
                    val timeFromLastChange = SystemClock.elapsedRealtime() - lastProgressChangedTime
                    DebugLog.verbose("ScannerStuckHelper - $timeFromLastChange" + "ms since last progress change")
                    // Skips values already reported, so progress stuck at 40% yields one event
                    // rather than one per second; a later stall at 41% is reported again.
                    if (lastScannerProgressStuckTracked != lastScannerProgress) {
                        val stuckTracked =
                            trackScannerStuckIfApplicable(timeFromLastChange, lastScannerProgress, lastStatusText)
                        if (stuckTracked) {
                            lastScannerProgressStuckTracked = lastScannerProgress
                        }
                    }
                }
            }

            scannerStateFlow
                .filter { it is ScanState.InProgress }
                .collect { progress ->
                    val actualProgress = (progress as ScanState.InProgress).progress
                    // Only a changed percentage resets the clock, so repeated emissions of the
                    // same value keep the stall timer running.
                    if (lastScannerProgress != actualProgress) {
                        lastScannerProgress = actualProgress
                        lastProgressChangedTime = SystemClock.elapsedRealtime()
                    }
                }

            timerJob.cancel()
            DebugLog.verbose("ScannerStuckHelper - monitoring finished")
        }
    }
}

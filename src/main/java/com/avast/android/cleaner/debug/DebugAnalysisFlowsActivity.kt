/*
 * A debug screen for starting the scanner and adviser scans by hand and watching their state
 * changes. Buttons launch full, adviser, app and storage scans in the lifecycle scope, expire the
 * scanner timers, or clear the log and reset scanner and adviser state. Four StateFlow collectors,
 * all started in onCreate before any button is pressed, turn each ScanState into progress bar
 * updates and log lines. A scan's duration is measured from the Started state that its own
 * collector saw.
 */
package com.avast.android.cleaner.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.adviser.AdviserScanUtils
import com.avast.android.cleaner.databinding.ActivityDebugAnalysisFlowsBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugAnalysisFlowsActivity : BaseBindingActivity() {

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var adviserScanUtils: AdviserScanUtils

    override val binding by activityViewBinding(ActivityDebugAnalysisFlowsBinding::inflate)

    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // Only the on-screen text is cleared; lines already written to DebugLog stay.
        binding.secondButton.setOnClickListener {
            binding.textView.text = ""
            scanner.resetIfStale()
            adviserManager.reset()
        }

        binding.firstButton.setOnClickListener {
            appendLog("Scanner expired")
            scanner.invalidateScanTimers()
        }

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. A
        // StateFlow hands each new collector its current value at once, so each scan's log starts
        // with whatever state that scan is already in.
        collectScanProgressFlow(scanUtils.fullScanState, "fullScan", binding.progressFullscanFlow)
        collectScanProgressFlow(adviserScanUtils.fullScanState, "fullScanWithAdviser", binding.progressAdviserFlow)
        collectScanProgressFlow(scanUtils.appsScanState, "appsScan", binding.progressAppsScanFlow)
        collectScanProgressFlow(scanUtils.storageScanState, "storageScan", binding.progressStorageScanFlow)

        binding.fifthButton.setOnClickListener {
            lifecycleScope.launch {
                scanUtils.fullScan()
            }
        }

        binding.sixthButton.setOnClickListener {
            lifecycleScope.launch {
                // Same as the fifth button but passes false to fullScan, so the two flows can be
                // compared.
                scanUtils.fullScan(false)
            }
        }

        binding.thirdButton.setOnClickListener {
            lifecycleScope.launch {
                adviserScanUtils.scanWithAdviser()
            }
        }

        binding.fourthButton.setOnClickListener {
            lifecycleScope.launch {
                scanUtils.scanApps()
            }
        }

        binding.seventhButton.setOnClickListener {
            lifecycleScope.launch {
                scanUtils.scanStorage()
            }
        }

        // Without a movement method the TextView would not scroll, and appended lines past its
        // height could not be seen.
        binding.textView.movementMethod = ScrollingMovementMethod()
    }

    private fun collectScanProgressFlow(
        flow: StateFlow<ScanState>,
        actionName: String,
        progressBar: ProgressBar,
    ) {
        lifecycleScope.launch {
            // Each collector keeps its own start time, so the four scans are timed independently.
            // For example, Started at 1000 ms and Done at 3500 ms logs "finished in 2500 ms".
            var trackTime = 0L

            flow.collect {
                when (it) {
                    ScanState.Done -> {
                        // Done always sets the bar to 100, whatever the last InProgress value was.
                        // Error and Initial leave the bar unchanged.
                        progressBar.progress = 100
                        appendLog("$actionName - finished in ${System.currentTimeMillis() - trackTime} ms")
                    }

                    ScanState.Error -> appendLog("$actionName - error in ${System.currentTimeMillis() - trackTime} ms")
                    ScanState.Initial -> appendLog("$actionName - initial state")
                    is ScanState.InProgress -> {
                        progressBar.progress = it.progress
                        appendLog("$actionName - progress ${it.progress}")
                    }

                    ScanState.Started -> {
                        trackTime = System.currentTimeMillis()
                        appendLog("$actionName - started")
                    }
                }
            }
        }
    }

    private fun appendLog(text: String) {
        // This runs on the main thread because lifecycleScope dispatches on Main, so the
        // collectors can touch views directly.
        binding.textView.append("$text\n")
        DebugLog.debug("DebugAnalysisFlowsActivity - $text")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DebugAnalysisFlowsActivity::class.java).apply {
                // Starting from a non-activity context requires a new task
                if (context !is Activity) {
                    // CLEAR_TASK also removes any activities already in the target task, so this
                    // screen becomes its root. When the context is an Activity, no extra flags are
                    // added.
                    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            context.startActivity(intent)
        }
    }
}

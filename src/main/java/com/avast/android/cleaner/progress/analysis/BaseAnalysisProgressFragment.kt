/*
 * Shows the percentage of a running analysis for screens that extend this fragment. The
 * AnalysisFlow comes from the arguments Bundle. Subclasses call listenOnScanState once the view
 * exists. It collects the flow's ScanState values and routes them to onAnalysisProgress or
 * onAnalysisFinished. Both methods feed the animated progress in progressViewModel.
 */
package com.avast.android.cleaner.progress.analysis

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.progress.base.ProgressFragmentViewModel
import com.avast.android.cleaner.progress.config.AnalysisProgressConfig
import com.avast.android.cleanercore.scanner.util.ScanState
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This is an abstract base for all screens that show analysis progress.
 *
 * It requires that the Fragment arguments Bundle must contain the parcelable [AnalysisFlow].
 *
 * It manages showing the percentage of analysis progress.
 */
@HasMemberInjections
abstract class BaseAnalysisProgressFragment(
    @LayoutRes layoutId: Int
) : BaseToolbarFragment(layoutId) {

    /**
     * Scoped to this fragment, so the view model and its progress survive view recreation. It is
     * open, so a subclass can supply its own instance.
     */
    open val progressViewModel: ProgressFragmentViewModel by viewModels()

    @Inject
    lateinit var config: AnalysisProgressConfig

    /**
     * Read on first access, not at creation. A missing or wrong-typed "extra_analysis_flow"
     * argument throws at that first use, not when the fragment is built.
     */
    protected val analysisFlow: AnalysisFlow by lazy {
        arguments?.getParcelableCompat("extra_analysis_flow", AnalysisFlow::class.java)
            ?: throw IllegalArgumentException("Missing AnalysisFlow argument")
    }

    /**
     * @see viewLifecycleOwner
     * @see repeatOnLifecycle
     */
    protected fun listenOnScanState() {
        // Must be called only after the view is created, since viewLifecycleOwner throws before
        // then.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts anew on each
            // resume, so paused screens get no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                analysisFlow.progressFlow.collect { scanState ->
                    when (scanState) {
                        is ScanState.InProgress -> onAnalysisProgress(scanState.progress)
                        // An error counts as finished, so the bar still reaches 100 instead of
                        // stalling.
                        ScanState.Error -> onAnalysisFinished()
                        ScanState.Done -> onAnalysisFinished()
                        else -> {
                            // nothing necessary
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on the main thread whenever the analysis progress changes.
     */
    protected open fun onAnalysisProgress(progress: Int) {
        DebugLog.d("AnalysisProgressFragmentBase - onAnalysisProgress: $progress")
        progressViewModel.animateProgressUpdate(progress)
    }

    /**
     * Called when the analysis is done or has failed.
     */
    protected open fun onAnalysisFinished() {
        DebugLog.d("AnalysisProgressFragmentBase - onAnalysisFinished")
        // Uses the fragment's lifecycleScope rather than the view's. Because it is launched, the
        // final 100 arrives after this method returns and runs an override of onAnalysisProgress
        // too.
        lifecycleScope.launch(Dispatchers.Main) { onAnalysisProgress(100) }
    }
}

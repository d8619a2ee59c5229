/*
 * The analysis screen: it starts the route's analysis in the analysis worker and shows the
 * configured progress screen for it, which opens the flow's own route when the analysis ends.
 */
package com.avast.android.cleaner.progress.analysis

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.progress.config.AnalysisProgressConfig
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectors.injectFragment

@FragmentDestination
@Injected
class AnalysisFragment : Fragment() {

    @Inject
    lateinit var config: AnalysisProgressConfig

    private val route: AnalysisRoute by routeArg()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the progress screen is restored by the fragment manager and the worker
        // keeps running under its unique name.
        if (savedInstanceState == null) {
            AnalysisWorkerUtil.startAnalysisWork(requireContext(), route.analysisFlow)
            val progressFragment = config.createProgressFragment().apply {
                arguments = bundleOf(AnalysisFlow.EXTRA_ANALYSIS_FLOW to route.analysisFlow)
            }
            childFragmentManager.beginTransaction()
                .replace(view.id, progressFragment)
                .commitNow()
        }
    }
}

/*
 * Fills the fragment's nav-drawer container with entry points: those emitted by the SDK flow for
 * the NavDrawerMenu location, followed by extra entry points passed in its arguments through
 * createArgs. Collection restarts each time the view reaches STARTED and stops when it drops below
 * that state. Each emission is committed right away into the child fragment manager.
 */
package com.pritario.appsdk.harness

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pritario.appsdk.EntryPoint
import com.pritario.appsdk.commitNowEntryPoints
import com.pritario.appsdk.navEntryPointsFlow
import com.pritario.appsdk.sdkOf
import kotlinx.coroutines.launch

internal class NavDrawerFragment : Fragment(R.layout.fragment_nav_drawer) {


    companion object {
        /**
         * The bundle key must match the one read in onViewCreated, or the extras are silently
         * lost.
         */
        fun createArgs(
            extraEntryPoints: ArrayList<EntryPoint>,
        ): Bundle = bundleOf(
            "ExtraEntryPoints" to extraEntryPoints,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.instance.logger.debug("$this.onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LH.instance.logger.debug("$this.onViewCreated: $savedInstanceState")

        @Suppress("DEPRECATION")
        val extraEntryPoints = arguments?.getParcelableArrayList<EntryPoint>("ExtraEntryPoints") ?: arrayListOf()

        val navDrawerMenuFlow = sdkOf(this).navEntryPointsFlow("NavDrawerMenu")
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On every emission the extras are appended after the flow's items, and the
                // combined list is passed through ᕽ before it is committed.
                navDrawerMenuFlow.collect { entryPointList ->
                    childFragmentManager.commitNowEntryPoints(
                        R.id.nav_drawer_entry_points,
                        (entryPointList + extraEntryPoints).ᕽ(),
                    )
                }
            }
        }
    }
}

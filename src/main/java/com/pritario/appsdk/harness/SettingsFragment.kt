/*
 * Shows the session's "Settings" entry points in a child container, recommitting them whenever the
 * observed list changes while the view is started.
 */
package com.pritario.appsdk.harness

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pritario.appsdk.appSession
import com.pritario.appsdk.commitNowEntryPoints
import com.pritario.appsdk.observeEntries
import kotlinx.coroutines.launch

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe entries
        val entriesFlow = appSession().observeEntries("Settings")
        // Uses the view lifecycle, not the fragment's, so collection ends when the view is
        // destroyed.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Cancels collection below STARTED and restarts it once the view is started again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list is copied before it is handed over.
                entriesFlow.collect { list ->
                    childFragmentManager.commitNowEntryPoints(containerId = R.id.settings_container, snapshot = list.toList())
                }
            }
        }
    }

    companion object
}

/*
 * Base fragment that fills a container view with entry-point fragments from a flow built from the
 * subclass's getConfig values. Collection starts in onViewCreated and runs only while the view is
 * at least STARTED, and each emitted list is committed at once into the container, which is then
 * shown.
 */
package com.avast.cleaner.billing.impl.entryPoint

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.cleaner.billing.impl.R
import com.avast.cleaner.billing.impl.databinding.FragmentEntryPointBinding
import androidx.lifecycle.asFlow
import com.avast.cleaner.billing.impl.showEntryPoints
import com.pritario.appsdk.appOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

abstract class EntryPointFragment : BaseFragment(R.layout.fragment_entry_point) {
   private val binding by fragmentViewBinding(FragmentEntryPointBinding::bind)

   private val useWideLayout: Boolean = true

   abstract val config: EntryPointFragmentConfig

   private fun addEntryPoints() {
      // The container stays hidden until the first entry points are committed.
      binding.container.visibility = View.GONE
      // debounce(30L) emits a list only if no newer one follows within 30 ms, so a quick burst of
      // updates causes one commit.
      // The entry points of the configured features (all features when none is named), joined.
      val featureFlows = appOf(requireContext()).features
         .filter { config.featureIds.isEmpty() || it.featureId in config.featureIds }
         .map { it.getEntryPoints(config.purpose, config.specs).asFlow() }
      val entryPoints = (if (featureFlows.isEmpty()) flowOf(emptyList()) else combine(featureFlows) { lists -> lists.flatMap { it } })
         .debounce(30L)
      val owner = viewLifecycleOwner
      // Tied to the view lifecycle, so collecting stops with the view, and repeatOnLifecycle
      // restarts it on each return to STARTED.
      owner.lifecycleScope.launch {
         owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            entryPoints.collect { list ->
               childFragmentManager.showEntryPoints(binding.container.id, list)
               binding.container.visibility = View.VISIBLE
            }
         }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      addEntryPoints()
   }

   companion object
}

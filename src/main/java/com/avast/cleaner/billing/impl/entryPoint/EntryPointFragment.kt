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
import com.avast.android.cleaner.delegates.viewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.cleaner.billing.impl.R
import com.avast.cleaner.billing.impl.databinding.FragmentEntryPointBinding
import com.pritario.appsdk.app
import com.pritario.appsdk.commitNowEntryPoints
import com.pritario.appsdk.getEntryPointsKoin
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

abstract class EntryPointFragment : BaseFragment(R.layout.fragment_entry_point) {
   private val binding by viewBinding(FragmentEntryPointBinding::bind)

   override val useWideLayout: Boolean = true

   abstract fun getConfig(): EntryPointFragmentConfig

   private fun addEntryPoints() {
      // The container stays hidden until the first entry points are committed.
      binding.container.visibility = View.GONE
      // debounce(30L) emits a list only if no newer one follows within 30 ms, so a quick burst of
      // updates causes one commit.
      val entryPoints = app.getEntryPointsKoin(getConfig().purpose, getConfig().specs, getConfig().featureIds).debounce(30L)
      val owner = viewLifecycleOwner
      // Tied to the view lifecycle, so collecting stops with the view, and repeatOnLifecycle
      // restarts it on each return to STARTED.
      owner.lifecycleScope.launch {
         owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            entryPoints.collect { list ->
               childFragmentManager.commitNowEntryPoints(binding.container.id, list)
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

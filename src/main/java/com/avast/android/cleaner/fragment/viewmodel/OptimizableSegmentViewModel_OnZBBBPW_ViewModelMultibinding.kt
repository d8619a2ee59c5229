/*
 * Contributes OptimizableSegmentViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface OptimizableSegmentViewModel_OnZBBBPW_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(OptimizableSegmentViewModel::class)
    fun bindOptimizableSegmentViewModelIntoMap(instance: OptimizableSegmentViewModel): ViewModel
}

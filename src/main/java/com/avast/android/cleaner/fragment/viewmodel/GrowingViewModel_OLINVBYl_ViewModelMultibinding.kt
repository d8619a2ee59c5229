/*
 * Metro contributes this interface to the ViewModelScope graph; it binds GrowingViewModel into the
 * view-model map that the app's view-model factory creates view models from.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface GrowingViewModel_OLINVBYl_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(GrowingViewModel::class)
    fun bindGrowingViewModelIntoMap(instance: GrowingViewModel): ViewModel
}

/*
 * Metro contributes this interface to the ViewModelScope graph; it binds NotifyingViewModel into the
 * view-model map that the app's view-model factory creates view models from.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface NotifyingViewModel_i8AXn9kK_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(NotifyingViewModel::class)
    fun bindNotifyingViewModelIntoMap(instance: NotifyingViewModel): ViewModel
}

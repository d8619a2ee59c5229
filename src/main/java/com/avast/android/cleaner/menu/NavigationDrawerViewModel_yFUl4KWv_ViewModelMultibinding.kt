/*
 * Contributes NavigationDrawerViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.menu

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface NavigationDrawerViewModel_yFUl4KWv_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(NavigationDrawerViewModel::class)
    fun bindNavigationDrawerViewModelIntoMap(instance: NavigationDrawerViewModel): ViewModel
}

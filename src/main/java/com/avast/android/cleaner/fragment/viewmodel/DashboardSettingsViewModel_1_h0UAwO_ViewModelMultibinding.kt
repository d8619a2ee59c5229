/*
 * Contributes DashboardSettingsViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

/**
 * Metro Contribution From
 *
 * @see DashboardSettingsViewModel
 */
@ContributesTo(ViewModelScope::class)
interface DashboardSettingsViewModel_1_h0UAwO_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(DashboardSettingsViewModel::class)
    fun bindDashboardSettingsViewModelIntoMap(instance: DashboardSettingsViewModel): ViewModel
}

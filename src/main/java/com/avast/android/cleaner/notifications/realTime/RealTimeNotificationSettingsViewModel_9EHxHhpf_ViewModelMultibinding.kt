/*
 * Contributes RealTimeNotificationSettingsViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.notifications.realTime

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(scope = ViewModelScope::class)
public interface RealTimeNotificationSettingsViewModel_9EHxHhpf_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(RealTimeNotificationSettingsViewModel::class)
    fun bindRealTimeNotificationSettingsViewModelIntoMap(instance: RealTimeNotificationSettingsViewModel): ViewModel

}

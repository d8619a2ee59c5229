/*
 * Contributes ScheduledNotificationTabsTabViewModel to the ViewModelScope graph's view model map, keyed by its class,
 * where ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
public interface ScheduledNotificationTabsTabViewModel_Injected_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(ScheduledNotificationTabsTabViewModel::class)
    fun bindScheduledNotificationTabsTabViewModelIntoMap(instance: ScheduledNotificationTabsTabViewModel): ViewModel
}

/*
 * Contributes CloudTransferViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
public interface CloudTransferViewModel_P8d6Ao_X_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(CloudTransferViewModel::class)
    fun bindCloudTransferViewModelIntoMap(instance: CloudTransferViewModel): ViewModel

}

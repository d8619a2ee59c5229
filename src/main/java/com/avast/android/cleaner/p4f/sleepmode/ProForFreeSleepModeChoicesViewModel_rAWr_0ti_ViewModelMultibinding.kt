/*
 * Contributes ProForFreeSleepModeChoicesViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.p4f.sleepmode

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface ProForFreeSleepModeChoicesViewModel_rAWr_0ti_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(ProForFreeSleepModeChoicesViewModel::class)
    fun bindProForFreeSleepModeChoicesViewModelIntoMap(instance: ProForFreeSleepModeChoicesViewModel): ViewModel
}

/*
 * Contributes ProForFreeQcChoicesViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.p4f.quickclean

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface ProForFreeQcChoicesViewModel_DgxhoHwf_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(ProForFreeQcChoicesViewModel::class)
    fun bindProForFreeQcChoicesViewModelIntoMap(instance: ProForFreeQcChoicesViewModel): ViewModel
}

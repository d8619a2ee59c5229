/*
 * Contributes AdviserViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.adviser

import net.torvador.easyAnvil.core.viewModel.ViewModelScope

import dev.zacsweers.metro.ContributesTo
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface AdviserViewModel_5nBLR_8Q_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(AdviserViewModel::class)
    fun bindAdviserViewModelIntoMap(instance: AdviserViewModel): ViewModel
}

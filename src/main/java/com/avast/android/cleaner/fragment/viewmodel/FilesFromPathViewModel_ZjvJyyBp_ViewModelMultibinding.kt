/*
 * Contributes FilesFromPathViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface FilesFromPathViewModel_ZjvJyyBp_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(FilesFromPathViewModel::class)
    fun bindFilesFromPathViewModelIntoMap(instance: FilesFromPathViewModel): ViewModel
}

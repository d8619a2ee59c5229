/*
 * Contributes PhotoDetailViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface PhotoDetailViewModel_dNXf6Dgo_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(PhotoDetailViewModel::class)
    fun bindPhotoDetailViewModelIntoMap(instance: PhotoDetailViewModel): ViewModel
}

/*
 * Binds the card design view model into the ViewModelScope map under its own class key.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import androidx.lifecycle.ViewModel

import dev.zacsweers.metro.Binds
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(scope = ViewModelScope::class)
interface PersonalCardDesignViewModel_HVBo_C6g_ViewModelMultibinding {
    /**
     * The method has no body: the given instance is what the map holds for that key, typed as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PersonalCardDesignViewModel::class)
    abstract fun bind(instance: PersonalCardDesignViewModel): ViewModel
}

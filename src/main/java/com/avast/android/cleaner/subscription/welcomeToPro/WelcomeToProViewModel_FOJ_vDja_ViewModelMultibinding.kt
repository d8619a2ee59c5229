/*
 * Contributes WelcomeToProViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
interface WelcomeToProViewModel_FOJ_vDja_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeToProViewModel::class)
    fun bindWelcomeToProViewModelIntoMap(instance: WelcomeToProViewModel): ViewModel
}

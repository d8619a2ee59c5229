/*
 * Contributes QuickCleanViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up, with the optional ad config that the view model takes.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provides
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface QuickCleanViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(QuickCleanViewModel::class)
    fun bindQuickCleanViewModelIntoMap(instance: QuickCleanViewModel): ViewModel

    /**
     * The view model takes the ad config as optional; the app graph's config fills it.
     */
    @Provides
    private fun provideOptionalAdConfig(config: QuickCleanAdConfig): QuickCleanAdConfig? = config
}

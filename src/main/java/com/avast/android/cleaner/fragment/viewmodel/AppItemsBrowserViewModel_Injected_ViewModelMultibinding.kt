/*
 * Contributes a Metro binding to the ViewModelScope graph that adds AppItemsBrowserViewModel to
 * the ViewModel map, keyed by its class, for class-based lookup.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(scope = ViewModelScope::class)
public interface AppItemsBrowserViewModel_Injected_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(AppItemsBrowserViewModel::class)
  public abstract fun bindAppItemsBrowserViewModelIntoMap(instance: AppItemsBrowserViewModel): ViewModel
}

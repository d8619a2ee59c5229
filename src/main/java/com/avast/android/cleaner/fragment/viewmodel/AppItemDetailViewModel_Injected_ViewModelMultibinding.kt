/*
 * Contributes a Metro binding to the ViewModelScope graph that adds AppItemDetailViewModel to the
 * ViewModel map, keyed by its class, for class-based lookup.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(scope = ViewModelScope::class)
public interface AppItemDetailViewModel_Injected_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(AppItemDetailViewModel::class)
  public abstract fun bindAppItemDetailViewModelIntoMap(instance: AppItemDetailViewModel): ViewModel
}

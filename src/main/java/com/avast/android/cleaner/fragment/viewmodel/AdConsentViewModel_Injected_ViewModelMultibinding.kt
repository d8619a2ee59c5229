/*
 * Contributes a Metro binding to the ViewModelScope graph that puts AdConsentViewModel into the
 * ViewModel map, keyed by its class for lookup.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(scope = ViewModelScope::class)
public interface AdConsentViewModel_Injected_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(AdConsentViewModel::class)
  public abstract fun bindAdConsentViewModelIntoMap(instance: AdConsentViewModel): ViewModel
}

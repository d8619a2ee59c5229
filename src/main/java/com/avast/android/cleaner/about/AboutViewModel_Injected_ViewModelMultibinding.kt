/*
 * Contributes a Metro binding to the ViewModelScope graph that adds AboutViewModel to the
 * ViewModel map, keyed by its class, for class-based lookup.
 */
package com.avast.android.cleaner.about

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(scope = ViewModelScope::class)
public interface AboutViewModel_Injected_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(AboutViewModel::class)
  public abstract fun bindAboutViewModelIntoMap(instance: AboutViewModel): ViewModel
}

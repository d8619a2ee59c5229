/*
 * Contributes AppsListViewModel's multibinding to the ViewModelScope graph through Metro. The
 * nested mirror class and contribution interface carry deprecation warnings, which point users to
 * the binding provider instead.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
public interface AppsListViewModel_hEv306no_ViewModelMultibinding {
  @Deprecated(message = "Use the binding provider to satisfy internal contracts.", level = DeprecationLevel.WARNING)
  public abstract class BindsMirror
}

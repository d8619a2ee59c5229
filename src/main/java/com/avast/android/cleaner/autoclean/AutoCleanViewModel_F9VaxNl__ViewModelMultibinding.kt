/*
 * Contributes this marker interface to ViewModelScope through Metro, with a deprecated BindsMirror
 * class and a MetroContributionToViewModelScope interface that extends it.
 */
package com.avast.android.cleaner.autoclean

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
public interface AutoCleanViewModel_F9VaxNl__ViewModelMultibinding {
  @Deprecated("")
  public abstract class BindsMirror
}

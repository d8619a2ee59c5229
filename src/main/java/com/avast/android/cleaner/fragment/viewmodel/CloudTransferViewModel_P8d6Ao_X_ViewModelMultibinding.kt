/*
 * Declares two empty interfaces for the Metro AppScope graph, tied to CloudTransferViewModel only
 * through their annotations.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface CloudTransferViewModel_P8d6Ao_X_ViewModelMultibinding {
  /**
   * Extends the outer interface and carries the deprecated MetroContribution marker for the same
   * scope.
   */
  @MetroContribution(AppScope::class)
  @Deprecated(message = "Moving to Contribution Implementation Super-Container Interfaces which support scoped, keyed & multibound provides, across graph extensions as well.")
  public interface MetroContributionToViewModelScope :
      CloudTransferViewModel_P8d6Ao_X_ViewModelMultibinding
}

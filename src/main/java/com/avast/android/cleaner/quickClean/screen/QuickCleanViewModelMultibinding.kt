/*
 * Declares an empty contributed interface for quick clean ViewModel bindings. It holds an empty
 * BindsMirror class and a contribution marker.
 */
package com.avast.android.cleaner.quickClean.screen

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface QuickCleanViewModelMultibinding {
  @Deprecated(
    message =
      "Referencing 'BindsMirror' is not supported and will be removed in a future release.",
  )
  public abstract class BindsMirror

  @Deprecated(
    message =
      "Referencing 'MetroContributionToViewModelScope' is not supported and will be removed in a future release.",
  )
  /**
   * This marker only extends the outer interface and adds no members.
   */
  @MetroContribution(ViewModelScope::class)
  public interface MetroContributionToViewModelScope :
      QuickCleanViewModelMultibinding
}

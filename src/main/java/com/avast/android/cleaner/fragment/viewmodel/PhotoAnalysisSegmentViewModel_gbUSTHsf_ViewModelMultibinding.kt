/*
 * Adds this interface to the ViewModelScope graph through Metro's ContributesTo, which lets that
 * graph pick up its bindings.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
interface PhotoAnalysisSegmentViewModel_gbUSTHsf_ViewModelMultibinding {
  @Deprecated(
    message = "",
    level = DeprecationLevel.ERROR,
  )
  @Suppress(
    "unused",
    "UNCHECKED_CAST",
    "UNUSED_EXPRESSION",
  )
  abstract class BindsMirror
}

/*
 * Declares empty Metro contribution interfaces, annotated ContributesTo and MetroContribution,
 * plus an empty abstract BindsMirror class.
 */
package com.avast.android.cleaner.imageOptimize

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
interface ImageOptimizerStepperViewModel_B_O3lzoc_ViewModelMultibinding {

  abstract class BindsMirror
}

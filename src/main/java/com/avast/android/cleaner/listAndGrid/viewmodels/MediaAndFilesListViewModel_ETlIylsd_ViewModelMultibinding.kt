/*
 * Contributes this interface to ViewModelScope, with a nested Metro contribution interface for the
 * same scope and an empty BindsMirror class.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
interface MediaAndFilesListViewModel_ETlIylsd_ViewModelMultibinding {
  abstract class BindsMirror
}

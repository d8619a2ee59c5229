/*
 * Adds DashboardSettingsViewModel's binding to the Metro graph for ViewModelScope. The nested
 * types are markers that Metro merges into that graph; nothing references them directly.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

/**
 * Metro Contribution From
 *
 * @see DashboardSettingsViewModel
 */
@ContributesTo(ViewModelScope::class)
sealed interface DashboardSettingsViewModel_1_h0UAwO_ViewModelMultibinding {

  @Deprecated(
    message = "This is a Metro binding container and should not be used directly. If necessary," +
      " instead reference its generated implementation",
    level = DeprecationLevel.WARNING,
  )
  /**
   * Its private constructor means it can never be instantiated; it serves only as a binding
   * container.
   */
  abstract class BindsMirror private constructor()
}

/*
 * Metro contribution that adds the drawer view model to the view model scope's multibinding. The
 * nested mirror class and contribution interface carry the cross-module binding data and are
 * marked deprecated as internal API.
 */
package com.avast.android.cleaner.menu

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface NavigationDrawerViewModel_yFUl4KWv_ViewModelMultibinding {
  @Deprecated("This api is internal for cross subproject communication.")
  abstract class BindsMirror
}

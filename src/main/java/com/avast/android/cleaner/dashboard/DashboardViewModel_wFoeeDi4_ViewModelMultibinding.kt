/*
 * Declares a Metro contribution to ViewModelScope; the nested interface repeats it with
 * @MetroContribution for that scope, and BindsMirror is an empty abstract class.
 */
package com.avast.android.cleaner.dashboard

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface DashboardViewModel_wFoeeDi4_ViewModelMultibinding {

  @Deprecated("This class is an implementation detail. Do not use.")
  public abstract class BindsMirror
}

/*
 * Declares a Metro contribution to ViewModelScope that binds DashboardViewModel into the view
 * model map under its class (Metro generates the interface's BindsMirror itself).
 */
package com.avast.android.cleaner.dashboard

import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface DashboardViewModel_wFoeeDi4_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(DashboardViewModel::class)
  public val DashboardViewModel.bind: ViewModel
}

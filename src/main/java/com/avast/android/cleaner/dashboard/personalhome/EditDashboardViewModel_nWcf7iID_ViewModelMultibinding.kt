/*
 * Contributed to ViewModelScope: binds EditDashboardViewModel into the view model map under its
 * class.
 */
package com.avast.android.cleaner.dashboard.personalhome

import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface EditDashboardViewModel_nWcf7iID_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(EditDashboardViewModel::class)
  public val EditDashboardViewModel.bind: ViewModel
}

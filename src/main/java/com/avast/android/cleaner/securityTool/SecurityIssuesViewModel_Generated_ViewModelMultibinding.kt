/*
 * Contributes a binding to the ViewModelScope graph that puts SecurityIssuesViewModel into a map
 * of ViewModel instances keyed by its class, so it can be found by that key.
 */
package com.avast.android.cleaner.securityTool

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Binds
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap

@ContributesTo(ViewModelScope::class)
public interface SecurityIssuesViewModel_Generated_ViewModelMultibinding {
  @Binds
  @IntoMap
  @ViewModelKey(SecurityIssuesViewModel::class)
  public val SecurityIssuesViewModel.bind: ViewModel
}

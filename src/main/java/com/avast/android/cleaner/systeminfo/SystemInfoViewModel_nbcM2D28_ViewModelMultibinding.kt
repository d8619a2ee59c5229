/*
 * Uses Metro's ContributesTo and MetroContribution annotations to declare a contribution to
 * ViewModelScope. The HIDDEN deprecation level keeps the nested declarations out of reach of
 * source code.
 */
package com.avast.android.cleaner.systeminfo

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(ViewModelScope::class)
public interface SystemInfoViewModel_nbcM2D28_ViewModelMultibinding {
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
  public abstract class BindsMirror
}

/*
 * Contributes an empty binding module to the application scope through Metro, with a nested
 * interface marked as Metro's internal contribution to that same scope.
 */
package com.avast.android.cleanercore2.config

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface CleanerConfig__cBF_chE_ConfigBindingsModule {
  @MetroContribution(AppScope::class)
  @Deprecated(message = "Metro internal contribution")
  public interface MetroContributionToAppScope : CleanerConfig__cBF_chE_ConfigBindingsModule
}

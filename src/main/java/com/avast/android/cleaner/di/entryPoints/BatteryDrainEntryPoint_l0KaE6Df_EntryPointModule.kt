/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. Its nested BindsMirror, which
 * cannot be instantiated, and MetroContributionToAppScope are both marked hint-only and have no
 * members.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface BatteryDrainEntryPoint_l0KaE6Df_EntryPointModule {
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  @StabilityInferred(parameters = 0)
  public abstract class BindsMirror private constructor()

  @MetroContribution(scope = AppScope::class)
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  public interface MetroContributionToAppScope : BatteryDrainEntryPoint_l0KaE6Df_EntryPointModule
}

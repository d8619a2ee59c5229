/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. The nested BindsMirror, which
 * has a private constructor, and MetroContributionToAppScope are flagged hint-only and carry no
 * members.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface CloudEntryPoint_t79GoLsF_EntryPointModule {
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  @StabilityInferred(parameters = 0)
  public abstract class BindsMirror private constructor()

  @MetroContribution(scope = AppScope::class)
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  public interface MetroContributionToAppScope : CloudEntryPoint_t79GoLsF_EntryPointModule
}

/*
 * Adds an empty interface to the AppScope graph through @ContributesTo. The nested BindsMirror,
 * whose private constructor blocks instantiation, and MetroContributionToAppScope are marked
 * hint-only and declare no members.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface AppVersionEntryPoint_GwhiY_bc_EntryPointModule {
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  @StabilityInferred(parameters = 0)
  public abstract class BindsMirror private constructor()

  @MetroContribution(scope = AppScope::class)
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  public interface MetroContributionToAppScope : AppVersionEntryPoint_GwhiY_bc_EntryPointModule
}

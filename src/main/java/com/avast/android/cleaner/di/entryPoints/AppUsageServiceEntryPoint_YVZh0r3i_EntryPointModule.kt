/*
 * Carries only a link to AppScope. @ContributesTo makes that graph extend this empty interface,
 * MetroContributionToAppScope repeats the link under @MetroContribution, and BindsMirror holds
 * nothing.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = AppScope::class)
public interface AppUsageServiceEntryPoint_YVZh0r3i_EntryPointModule {
  @Deprecated("For internal use by the dependency graph")
  public abstract class BindsMirror

  @MetroContribution(scope = AppScope::class)
  @Deprecated("For internal use by the dependency graph")
  public interface MetroContributionToAppScope : AppUsageServiceEntryPoint_YVZh0r3i_EntryPointModule
}

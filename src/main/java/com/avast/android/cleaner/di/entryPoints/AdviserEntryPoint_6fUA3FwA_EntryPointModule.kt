/*
 * Contributes nothing but a link. @ContributesTo makes the AppScope graph extend this empty
 * interface, and the nested MetroContributionToAppScope subtype restates it. BindsMirror stays
 * empty.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = AppScope::class)
public interface AdviserEntryPoint_6fUA3FwA_EntryPointModule {
  @Deprecated("For internal use by the dependency graph")
  public abstract class BindsMirror

  @MetroContribution(scope = AppScope::class)
  @Deprecated("For internal use by the dependency graph")
  public interface MetroContributionToAppScope :
      AdviserEntryPoint_6fUA3FwA_EntryPointModule
}

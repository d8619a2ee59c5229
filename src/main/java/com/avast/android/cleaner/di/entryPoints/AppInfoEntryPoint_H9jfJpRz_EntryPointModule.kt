/*
 * Has no bindings of its own. @ContributesTo makes the AppScope graph extend this empty interface,
 * and MetroContributionToAppScope declares the same tie under @MetroContribution. BindsMirror is
 * empty.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = AppScope::class)
public interface AppInfoEntryPoint_H9jfJpRz_EntryPointModule {
  @Deprecated("For internal use by the dependency graph")
  public abstract class BindsMirror

  @MetroContribution(scope = AppScope::class)
  @Deprecated("For internal use by the dependency graph")
  public interface MetroContributionToAppScope : AppInfoEntryPoint_H9jfJpRz_EntryPointModule
}

/*
 * Declares no bindings of its own. @ContributesTo makes the AppScope graph extend this empty
 * interface, MetroContributionToAppScope restates that link under @MetroContribution, and
 * BindsMirror is empty.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = AppScope::class)
public interface ThemeEntryPoint_kIiFTC6j_EntryPointModule {
  @Deprecated("For internal use by the dependency graph")
  public abstract class BindsMirror

  @MetroContribution(scope = AppScope::class)
  @Deprecated("For internal use by the dependency graph")
  public interface MetroContributionToAppScope : ThemeEntryPoint_kIiFTC6j_EntryPointModule
}

/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. Its nested BindsMirror cannot
 * be instantiated, and MetroContributionToAppScope is hint-only; neither declares members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface ContextEntryPoint_ELiY6YhR_EntryPointModule {
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  public abstract class BindsMirror private constructor()

  @MetroContribution(scope = AppScope::class)
  @Deprecated(message = "Hint-only. Not intended for direct use.")
  public interface MetroContributionToAppScope : ContextEntryPoint_ELiY6YhR_EntryPointModule
}

/*
 * Marks the Quick Clean entry point for contribution to the dependency graph, through a nested
 * interface that extends this one and carries the contribution annotation.
 */
package com.avast.android.cleaner.quickClean.di.entryPoints

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo
interface QuickCleanEntryPoint_QtLsidCy_EntryPointModule {
  @Deprecated("")
  abstract class BindsMirror

  @MetroContribution
  @Deprecated("")
  public interface MetroContributionToAppScope : QuickCleanEntryPoint_QtLsidCy_EntryPointModule
}

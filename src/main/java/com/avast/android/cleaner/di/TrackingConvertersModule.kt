/*
 * Holds no members. @ContributesTo attaches this interface to the AppScope graph, and
 * MetroContributionToAppScope repeats that link. BindsMirror is an empty marker.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = AppScope::class)
public interface TrackingConvertersModule {
  @Deprecated("For internal use by the dependency graph")
  public abstract class BindsMirror

  @MetroContribution(scope = AppScope::class)
  @Deprecated("For internal use by the dependency graph")
  public interface MetroContributionToAppScope : TrackingConvertersModule
}

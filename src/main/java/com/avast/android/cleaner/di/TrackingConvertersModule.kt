/*
 * Holds no members. @ContributesTo attaches this interface to the AppScope graph, and
 * MetroContributionToAppScope repeats that link. BindsMirror is an empty marker.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface TrackingConvertersModule

/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. Its nested BindsMirror, which
 * cannot be instantiated, and MetroContributionToAppScope are both marked hint-only and have no
 * members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface BatteryDrainEntryPoint_l0KaE6Df_EntryPointModule

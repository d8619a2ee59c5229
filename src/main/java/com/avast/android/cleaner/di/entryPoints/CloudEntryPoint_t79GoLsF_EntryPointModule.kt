/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. The nested BindsMirror, which
 * has a private constructor, and MetroContributionToAppScope are flagged hint-only and carry no
 * members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface CloudEntryPoint_t79GoLsF_EntryPointModule

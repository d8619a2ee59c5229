/*
 * Adds an empty interface to the AppScope graph through @ContributesTo. The nested BindsMirror,
 * whose private constructor blocks instantiation, and MetroContributionToAppScope are marked
 * hint-only and declare no members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface AppVersionEntryPoint_GwhiY_bc_EntryPointModule

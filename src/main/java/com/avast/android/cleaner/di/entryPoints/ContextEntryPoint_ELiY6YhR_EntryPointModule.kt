/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. Its nested BindsMirror cannot
 * be instantiated, and MetroContributionToAppScope is hint-only; neither declares members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface ContextEntryPoint_ELiY6YhR_EntryPointModule

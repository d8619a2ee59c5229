/*
 * Contributes an empty interface to AppScope graphs, adding no members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface PremiumEntryPoint_OzYrWJ_Y_EntryPointModule

/*
 * Carries only a link to AppScope: @ContributesTo makes that graph extend this empty interface.
 * Metro generates its nested contribution classes itself.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface AppUsageServiceEntryPoint_YVZh0r3i_EntryPointModule

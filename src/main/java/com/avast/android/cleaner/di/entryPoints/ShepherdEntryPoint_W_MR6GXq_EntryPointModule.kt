/*
 * Contributes an empty interface to AppScope graphs, adding no members of its own.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface ShepherdEntryPoint_W_MR6GXq_EntryPointModule

/*
 * Contributes an empty interface to AppScope graphs, adding no accessors of its own.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface MediaEntryPoint_P9fjhNqE_EntryPointModule

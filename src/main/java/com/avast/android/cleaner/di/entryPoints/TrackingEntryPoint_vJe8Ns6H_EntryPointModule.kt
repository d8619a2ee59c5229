/*
 * Declares an empty interface contributed to the app-scope graph, with a nested MetroContribution
 * subtype marking that contribution; it carries no bindings or members of its own.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface TrackingEntryPoint_vJe8Ns6H_EntryPointModule

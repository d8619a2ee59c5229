/*
 * Contributes nothing but a link. @ContributesTo makes the AppScope graph extend this empty
 * interface, and the nested MetroContributionToAppScope subtype restates it. BindsMirror stays
 * empty.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface AdviserEntryPoint_6fUA3FwA_EntryPointModule

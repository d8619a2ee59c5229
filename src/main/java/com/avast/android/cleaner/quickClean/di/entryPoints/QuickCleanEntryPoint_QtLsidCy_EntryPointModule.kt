/*
 * Marks the Quick Clean entry point for contribution to the dependency graph; Metro generates the
 * contribution marker.
 */
package com.avast.android.cleaner.quickClean.di.entryPoints

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
interface QuickCleanEntryPoint_QtLsidCy_EntryPointModule {

}

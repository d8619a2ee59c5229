/*
 * Adds an empty interface to the AppScope graph via @ContributesTo. The nested BindsMirror, which
 * has a private constructor, and MetroContributionToAppScope are flagged hint-only and declare no
 * members.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface FirebaseEntryPoint_ATDDl4uz_EntryPointModule

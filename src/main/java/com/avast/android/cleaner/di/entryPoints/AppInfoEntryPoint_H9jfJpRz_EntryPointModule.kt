/*
 * Has no bindings of its own. @ContributesTo makes the AppScope graph extend this empty interface,
 * and MetroContributionToAppScope declares the same tie under @MetroContribution. BindsMirror is
 * empty.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface AppInfoEntryPoint_H9jfJpRz_EntryPointModule

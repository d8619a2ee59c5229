/*
 * Declares no bindings of its own. @ContributesTo makes the AppScope graph extend this empty
 * interface, MetroContributionToAppScope restates that link under @MetroContribution, and
 * BindsMirror is empty.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface ThemeEntryPoint_kIiFTC6j_EntryPointModule

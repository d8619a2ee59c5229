/*
 * Contributes an empty interface to AppScope graphs; it declares no bindings or accessors of its
 * own.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface NotificationsEntryPoint_UCThheuO_EntryPointModule

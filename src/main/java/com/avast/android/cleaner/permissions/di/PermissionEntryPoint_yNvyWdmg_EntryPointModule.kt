/*
 * Empty interface contributed to the AppScope graph through Metro's ContributesTo annotation.
 */
package com.avast.android.cleaner.permissions.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface PermissionEntryPoint_yNvyWdmg_EntryPointModule

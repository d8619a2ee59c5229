/*
 * Empty interface contributed to the Metro AppScope graph; it declares no bindings.
 */
package com.avast.android.cleaner.permissions.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface PermissionBindingsModule

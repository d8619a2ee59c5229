/*
 * Empty interface contributed to the app scope; it declares no bindings or members.
 */
package com.avast.android.cleanercore.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ScannerBindingsModule

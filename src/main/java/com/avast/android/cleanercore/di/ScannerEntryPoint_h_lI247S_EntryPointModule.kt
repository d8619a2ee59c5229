/*
 * Empty interface contributed to the app scope alongside ScannerEntryPoint; it declares nothing.
 */
package com.avast.android.cleanercore.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ScannerEntryPoint_h_lI247S_EntryPointModule

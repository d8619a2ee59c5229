/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleanercore.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface ScannerEntryPoint_h_lI247S_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(ScannerEntryPoint::class)
    private fun provideScannerEntryPoint(
        scanner_Provider: Provider<Scanner>,
        scanUtils_Provider: Provider<ScanUtils>,
        directoryDbHelper_Provider: Provider<DirectoryDbHelper>,
        lifecycleCallback_Provider: Provider<ScannerLifecycleCallback>,
    ): Any = ScannerEntryPoint_h_lI247S_Impl(scanner_Provider, scanUtils_Provider, directoryDbHelper_Provider, lifecycleCallback_Provider)
}

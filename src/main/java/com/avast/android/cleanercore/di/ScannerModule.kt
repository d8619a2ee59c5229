/*
 * Contributes two app-scope providers: a ScannerModuleConfig set made by calling
 * sortedByProcessOrder on the injected multibound set, and the scanner lifecycle callback. Both
 * read the app's module configs, which are bound under the "moduleConfig" name.
 */
package com.avast.android.cleanercore.di

import com.avast.android.cleanercore.config.ScannerModuleConfig
import com.avast.android.cleanercore.scanner.DefaultScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Named
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface ScannerModule {
    @Provides
    private fun provideScannerConfigSet(
        @Named("moduleConfig") itemConfigSet: Set<@JvmSuppressWildcards ScannerModuleConfig>,
    ): Set<ScannerModuleConfig> = itemConfigSet.sortedByProcessOrder()

    // falls back to the default callback when no other callback is bound
    @Provides
    private fun provideScannerLifecycleCallback(
        @Named("moduleConfig") config: ScannerLifecycleCallback = DefaultScannerLifecycleCallback(),
    ): ScannerLifecycleCallback = config
}

/*
 * Implements ScannerEntryPoint by holding one injected provider per accessor and invoking it on
 * every call. Nothing is stored beyond the providers. Whether repeated calls return the same
 * object is therefore decided by how each type is bound in the graph, not here.
 */
package com.avast.android.cleanercore.di

import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@Inject
class ScannerEntryPoint_h_lI247S_Impl(
    private val scanner_Provider: Provider<Scanner>,
    private val scanUtils_Provider: Provider<ScanUtils>,
    private val directoryDbHelper_Provider: Provider<DirectoryDbHelper>,
    private val lifecycleCallback_Provider: Provider<ScannerLifecycleCallback>,
) : ScannerEntryPoint,
    EasyAnvilEntryPointSupertype {
    override fun getScanner(): Scanner = scanner_Provider()

    override fun getScanUtils(): ScanUtils = scanUtils_Provider()

    override fun getDirectoryDbHelper(): DirectoryDbHelper = directoryDbHelper_Provider()

    override fun getLifecycleCallback(): ScannerLifecycleCallback = lifecycleCallback_Provider()
}

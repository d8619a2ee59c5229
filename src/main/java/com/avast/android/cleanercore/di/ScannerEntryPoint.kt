/*
 * Declares the accessors through which code outside injection obtains the scanner, scan utilities,
 * directory database helper and lifecycle callback. ScannerEntryPoint_h_lI247S_Impl implements
 * each one by calling a provider.
 */
package com.avast.android.cleanercore.di

import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.util.ScanUtils
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface ScannerEntryPoint {
    fun getScanner(): Scanner

    fun getScanUtils(): ScanUtils

    fun getDirectoryDbHelper(): DirectoryDbHelper

    fun getLifecycleCallback(): ScannerLifecycleCallback
}

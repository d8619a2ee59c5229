/*
 * Defines the shared analysis step of Quick Clean. Both progress and the scan come from the
 * scanner's scan utilities, reached through the scanner entry point in the app component. runScan
 * starts a full scan, and getProgressFlow exposes that scan's full state, so a screen can collect
 * the flow while the scan runs. Subclasses supply the route.
 */
package com.avast.android.cleaner.quickClean.model

import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.progress.analysis.AnalysisFlow
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.util.ScanState
import kotlinx.coroutines.flow.StateFlow
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class BaseQuickCleanAnalysisFlow : AnalysisFlow {

    abstract override val route: Route


    override val progressFlow: StateFlow<ScanState> get() {
        // Resolve the scanner entry point from the app component
        val entryPointClass = ScannerEntryPoint::class
        // The class is checked as a registered entry point before the component lookup. If no
        // component is found, error throws an IllegalStateException.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for " + ScannerEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return (component.injectionMap[entryPointClass] as ScannerEntryPoint).getScanUtils().fullScanState
    }

    /**
     * The index is ignored, so every step shows the same title.
     */
    override fun getTitle(index: Int): Int {
        return R.string.quick_clean_analysis_title
    }

    override suspend fun runScan() {
        // Resolve the scanner entry point from the app component
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for " + ScannerEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getScanUtils().fullScan()
    }

    companion object {

        private const val serialVersionUID = -5148552629712302139L
    }

}

/*
 * Supplies default behaviour for the analysis progress screen. Analysis starts through the scanner
 * entry point, the ad hooks are off and do nothing, and the progress fragment is a plain
 * AnalysisProgressFragment.
 */
package com.avast.android.cleaner.progress.config

import android.app.Activity
import com.avast.android.cleaner.progress.analysis.AnalysisFlow
import com.avast.android.cleaner.progress.analysis.AnalysisProgressFragment
import com.avast.android.cleaner.progress.analysis.BaseAnalysisProgressFragment
import com.avast.android.cleanercore.di.ScannerEntryPoint
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Configuration for the analysis progress screen.
 */
@net.torvador.easyAnvil.core.configs.DefaultConfig
interface AnalysisProgressConfig {
    suspend fun startAnalysis(flow: AnalysisFlow) = run {
        // Looks up the scanner entry point from the component that provides it
        EntryPoints.checkEntryPoint(ScannerEntryPoint::class.java)
        // If no registered component provides ScannerEntryPoint, error throws
        // IllegalStateException and analysis is never started.
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for " + ScannerEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[ScannerEntryPoint::class] as ScannerEntryPoint).getScanUtils().startAnalysis()
    }

    /**
     * The default does nothing, so callers can await it without any condition.
     */
    suspend fun notifyFlowStarted(flow: AnalysisFlow) {}

    fun isAdEnabled(): Boolean = false

    fun createProgressFragment(): BaseAnalysisProgressFragment = AnalysisProgressFragment()

    fun observeAdCallbacks(viewLifecycleOwner: androidx.lifecycle.LifecycleOwner, onAdOpened: () -> Unit, onAdClosed: () -> Unit) {}

    /**
     * The default returns null for any activity and has no other effect.
     */
    suspend fun onActivity(activity: Activity): Any? = null
}

/*
 * Builds a snapshot of the optimizer settings from three sources: the quality value in
 * ImagesOptimizeUtil, a downscale size derived from the screen, and the export format stored in
 * app settings.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.Point
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeUtil.OptimizeExportFormat
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * optimization settings
 */
data class ImageOptimizeSettings(
    val qualityLevel: Int,

    val downscaleSize: Point,

    val exportFormat: OptimizeExportFormat,
) {
    companion object {
        fun load(context: Context): ImageOptimizeSettings {
            val entryPointClass = SettingsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // Fails fast with IllegalStateException when no component provides SettingsEntryPoint,
            // instead of falling back to default settings.
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: throw IllegalStateException(
                    "Component for " + entryPointClass.simpleName +
                        " was not found. Did you forget to annotate the entry point with @EntryPoint?"
                )
            return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService().let { appSettings ->
                ImageOptimizeSettings(
                    qualityLevel = ImagesOptimizeUtil.getQuality(),
                    downscaleSize = ImagesOptimizeUtil.getScaledScreenSize(context),
                    exportFormat = OptimizeExportFormat.entries[appSettings.photoOptimizerExportFormat]
                )
            }
        }
    }
}

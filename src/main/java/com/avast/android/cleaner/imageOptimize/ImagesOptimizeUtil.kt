/*
 * Works out target sizes for image optimization from the device screen and the user's chosen
 * optimization level, and builds the path prefixes used to recognize stored originals. The scale
 * factor and quality are read fresh on every call from the stored setting ordinal, mapped through
 * OptimizeSetting. Screen sizes are turned landscape, with x as the longer side, before they are
 * scaled or compared. computeFitSize reorients its inputs itself, so callers may pass either
 * orientation.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.Point
import androidx.annotation.StringRes
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.utils.android.UIUtils
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import java.text.DecimalFormat
import kotlin.math.roundToInt
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object ImagesOptimizeUtil {

    /**
     * Relative folder: the app folder name, then "/OriginalPictures"; getOriginalsFolderPath
     * prefixes it per file.
     */
    private val originalsFolder: String =
        ProjectApp.instance.getString(R.string.app_folder_name) +
                "/" +
                "OriginalPictures"

    /**
     * Album under Pictures, named as the app folder name, a space, then "Originals".
     */
    private val originalsAlbum: String =
        "Pictures/" + String.format(
            "%s %s",
            ProjectApp.instance.getString(R.string.app_folder_name),
            "Originals"
        )

    /**
     * Read on every access, so a changed setting applies at once; an unknown stored ordinal gives
     * MODERATE, 1.25.
     */
    val scaleFactor: Float
        get() {
            // Resolve the settings entry point from the component that provides it
            val entryPointClass = SettingsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // A null result ends in error(), which throws IllegalStateException, so this getter
            // never returns without a component.
            val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
                ?: error("Component for " + SettingsEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val settingsEntryPoint = component.injectionMap[entryPointClass] as SettingsEntryPoint
            val optimizeSetting =
                OptimizeSetting.findByOrdinal(settingsEntryPoint.getAppSettingsService().photoOptimizerSetting)
            return optimizeSetting.scaleFactor
        }

    /**
     * Same lookup as scaleFactor, returning the level's quality: 70 to 95, or 90 when the stored
     * ordinal is unknown.
     */
    @JvmStatic
    fun getQuality(): Int {
        // Resolve the settings entry point from the component that provides it
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error("Component for " + SettingsEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val settingsEntryPoint = component.injectionMap[entryPointClass] as SettingsEntryPoint
        val optimizeSetting =
            OptimizeSetting.findByOrdinal(settingsEntryPoint.getAppSettingsService().photoOptimizerSetting)
        return optimizeSetting.quality
    }

    /**
     * Example: a 1080x2400 screen becomes 2400x1080, and LOW (1.5) gives 3600x1620; toInt
     * truncates any fraction.
     */
    @JvmStatic
    fun getScaledScreenSize(context: Context): Point {
        val scaleFactor = scaleFactor
        val point = getLandscapeScreenSize(context)
        return Point((point.x * scaleFactor).toInt(), (point.y * scaleFactor).toInt())
    }

    /**
     * Example: 2400x1080 times 1.2, rounded, gives 2880x1296.
     */
    fun getThresholdSize(context: Context): Point {
        val point = getLandscapeScreenSize(context)
        return Point(
            (point.x * SCALING_THRESHOLD).roundToInt(),
            (point.y * SCALING_THRESHOLD).roundToInt()
        )
    }

    @JvmStatic
    fun getLandscapeScreenSize(context: Context): Point {
        return toLandscape(getRawScreenSize(context))
    }

    private fun getRawScreenSize(context: Context): Point {
        val width = UIUtils.getScreenWidth(context)
        val height = UIUtils.getScreenHeight(context)
        return Point(width, height)
    }

    /**
     * Both sides must reach 1.2 times the target; sizes are compared side by side, so both should
     * share an orientation.
     */
    @JvmStatic
    fun isLargerThan(origSize: Point, targetSize: Point): Boolean {
        return origSize.x >= targetSize.x * SCALING_THRESHOLD && origSize.y >= targetSize.y * SCALING_THRESHOLD
    }

    @JvmStatic
    fun toLandscape(size: Point): Point {
        // A square size fails x > y and comes back as a new Point with equal sides.
        return if (size.x > size.y) size else Point(size.y, size.x)
    }

    /**
     * Keeps the aspect ratio and matches one target side, with the other side at least as large as
     * the target's. Example: 4000x3000 into 2400x1080 gives ratio 1.33, below 2.22, so the result
     * is 2400x1800.
     */
    @JvmStatic
    fun computeFitSize(
        origSize: Point,
        targetSize: Point,
        upscale: Boolean = false
    ): Point {
        // Portrait targets are turned landscape first, so the ratio test below always sees x >= y.
        if (targetSize.y > targetSize.x) return computeFitSize(origSize, toLandscape(targetSize), upscale)
        if (origSize.y > origSize.x) {
            // Fit as landscape, then swap back to the original portrait orientation
            val point = computeFitSize(toLandscape(origSize), targetSize, upscale)
            return Point(point.y, point.x)
        }

        // Unless upscale is set, images not clearly larger than the target come back at their own
        // size, as a new Point.
        if (!upscale && !isLargerThan(origSize, targetSize)) return Point(origSize.x, origSize.y)
        val ratio = origSize.x.toDouble() / origSize.y
        return if (ratio <= targetSize.x.toDouble() / targetSize.y) {
            Point(targetSize.x, (targetSize.x / ratio).roundToInt())
        } else {
            Point((targetSize.y * ratio).roundToInt(), targetSize.y)
        }
    }

    /**
     * Settings are stored by ordinal, so reordering these entries changes what saved values mean.
     */
    enum class OptimizeSetting(
        @StringRes val nameResId: Int,
        @StringRes val descriptionResId: Int,
        val scaleFactor: Float,
        val quality: Int
    ) {
        LOW(
            com.avast.android.cleaner.translations.R.string.low_optimization,
            com.avast.android.cleaner.translations.R.string.low_optimization_description,
            1.5f,
            95
        ),
        MODERATE(
            com.avast.android.cleaner.translations.R.string.moderate_optimization,
            com.avast.android.cleaner.translations.R.string.moderate_optimization_description,
            1.25f,
            90
        ),
        HIGH(
            com.avast.android.cleaner.translations.R.string.high_optimization,
            com.avast.android.cleaner.translations.R.string.high_optimization_description,
            1.0f,
            85
        ),
        AGGRESSIVE(
            com.avast.android.cleaner.translations.R.string.aggressive_optimization,
            com.avast.android.cleaner.translations.R.string.aggressive_optimization_description,
            0.75f,
            70
        );

        companion object {
            /**
             * Any ordinal with no entry, including negatives, falls back to MODERATE.
             */
            fun findByOrdinal(ordinal: Int): OptimizeSetting {
                return entries.firstOrNull { it.ordinal == ordinal } ?: MODERATE
            }
        }
    }

    /**
     * suffix is the file extension without a dot.
     */
    enum class OptimizeExportFormat(val suffix: String) {
        JPG("jpg"),
        HEIC("heic");
    }

    /**
     * Shared by getThresholdSize and isLargerThan, so changing it moves both limits.
     */
    const val SCALING_THRESHOLD = 1.2f

    /**
     * A file counts as an original if its path starts with either the Pictures album prefix or the
     * app folder prefix.
     */
    fun isInOriginalsFolder(fileItem: FileItem): Boolean {
        return fileItem.path.startsWith(getPicturesOriginalsPath(fileItem)) ||
                fileItem.path.startsWith(getOriginalsFolderPath(fileItem))
    }

    fun getPicturesOriginalsPath(fileItem: FileItem): String {
        return "${fileItem.parent.root.name}/$originalsAlbum"
    }

    fun getOriginalsFolderPath(fileItem: FileItem): String {
        return "${fileItem.parent.root.name}${File.separator}$originalsFolder"
    }

    fun formatScale(scale: Float): String {
        // Up to two decimals with trailing zeros dropped: 1.0 gives "1", 1.25 gives "1.25"; the
        // separator follows the default locale.
        val format = DecimalFormat("#.##")

        return format.format(scale)
    }
}

/*
 * Estimates how many bytes could be saved by downscaling and recompressing the images in the
 * scanner's OptimizableImagesGroup. getOptimizationPotential matches each file in that group to a
 * media database row by path. It predicts each file's optimized size as fitted pixel count times a
 * compression ratio and sums the positive differences into optimizationPotentialBytes. Target size
 * and ratio are cached at construction, and invalidateCache must be called to pick up new screen
 * or setting values. invalidateCache then recomputes the total on the IO dispatcher.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.Point
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.dao.MediaDbItemDao
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class ImagesOptimizeEstimator(
    private val context: Context,
    private val dbHelper: PhotoAnalyzerDatabaseHelper,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
    private val settings: AppSettingsService,
) {
    /**
     * The DAO is fetched from the helper on first use, not at construction.
     */
    private val mediaDaoLazy by lazy { dbHelper.mediaDbItemDao }
    private val mediaDao: MediaDbItemDao get() = mediaDaoLazy

    private var targetSize = ImagesOptimizeUtil.getScaledScreenSize(context)
    private var compressionRatio: Double = readCompressionRatio(context, settings.getPhotoOptimizerSetting())

    /**
     * Accumulated item by item in a local total during each run and stored only once that run has
     * finished, so it always holds a full total.
     */
    var optimizationPotentialBytes: Long = 0
        private set

    /**
     * Example: a 4000x3000 row fitted to 2000x1500 gives 3,000,000 pixels. With a ratio of 0.2 the
     * estimate is 600,000 bytes, so a 2,500,000-byte file yields 1,900,000.
     */
    private fun estimateSavedBytes(file: File, mediaItem: MediaDbItem): Long {
        val targetPixels = estimateTargetPixels(mediaItem)

        // A zero pixel count, such as a row whose width or height is 0, counts as no saving.
        if (targetPixels == 0L) return 0

        val estimatedSize = applyCompressionRatio(targetPixels)

        // Clamped so a file already smaller than its estimate never lowers the total.
        return max(file.length() - estimatedSize, 0L)
    }

    private fun estimateTargetPixels(mediaItem: MediaDbItem): Long {
        val source = Point(mediaItem.width, mediaItem.height)
        val fitSize = ImagesOptimizeUtil.computeFitSize(source, targetSize)
        return (fitSize.x * fitSize.y).toLong()
    }

    private fun applyCompressionRatio(targetPixels: Long) = (targetPixels * compressionRatio).toLong()

    /**
     * The photo optimizer setting is used as an index into the compressionRatios resource array.
     * TypedArray.getFloat falls back to 1 when that index has no value, and the array must be
     * recycled after reading.
     */
    private fun readCompressionRatio(context: Context, settingValue: Int): Double {
        val compressionRatios = context.resources.obtainTypedArray(R.array.compressionRatios)
        val ratio = compressionRatios.getFloat(
            settingValue,
            1f,
        )
        compressionRatios.recycle()
        return ratio.toDouble()
    }

    fun getOptimizationPotential(): Long {
        // Without a finished storage scan the group is not populated, so 0 is returned and the
        // stored total is left unchanged.
        if (!scanUtils.isStorageScanDone()) {
            DebugLog.warn("ImagesOptimizeEstimator.getOptimizationPotential() - called when scan wasn't done.")
            return 0
        }
        // Only media rows within the box from thresholdSize are loaded, so files without a
        // matching row add nothing.
        val fullMediaQueryBox = ImagesOptimizeUtil.getThresholdSize(context)
        val mediaItems = mediaDao.getItemsPage(fullMediaQueryBox.x, fullMediaQueryBox.y)

        val items = scanner.getGroup(OptimizableImagesGroup::class.java).items.filterIsInstance<FileItem>()
        var total = 0L

        items.forEach { file ->
            if (file.isStateFlagLocked(35)) return@forEach

            // This is a linear search for each file, so the cost grows with group size times row
            // count.
            val mediaItem = mediaItems.firstOrNull { it.path == file.path }
            if (mediaItem != null) {
                val reducedRatio = estimateSavedBytes(file.file, mediaItem)
                total += reducedRatio
            }
        }
        optimizationPotentialBytes = total
        return total
    }

    fun invalidateCache() {
        targetSize = ImagesOptimizeUtil.getScaledScreenSize(context)
        compressionRatio = readCompressionRatio(context, settings.getPhotoOptimizerSetting())
        AppCoroutineScope.launch(Dispatchers.IO) {
            getOptimizationPotential()
        }
    }
}

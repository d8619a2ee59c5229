/*
 * Picks one sample image from the optimizable-images group to show how much optimizing would save,
 * then publishes the image count, the group size, the sample and its before and after sizes. Each
 * candidate is measured by actually running the optimizer into a temp file and then deleting it.
 * It tries the newest included image first and the largest one second. Photo-analysis events from
 * the parent class trigger further refreshes.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.imageOptimize.ImageOptimizeSettings
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeProcessor
import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.MediaDashboardOptimizableView.OptimizableInfo
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import java.io.File
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class OptimizableSegmentViewModel(
    private val applicationContext: Context,
    private val scanner: Scanner,
    override val scanUtils: ScanUtils
) : PhotoAnalysisCommonViewModel() {

    /**
     * The type is nullable, but performRefresh only ever sets a non-null value.
     */
    @get:JvmName("liveDataValue")
    val liveData = MutableLiveData<OptimizableInfo?>()

    init {
        scanAndRefresh()
    }

    /**
     * Returns the pair (deletable size, optimized size). A null item gives (0, 0), which
     * isWorthOptimizing rejects.
     */
    private fun getSizePair(item: FileItem?): Pair<Long, Long> {
        val size = item?.deletableSize ?: return Pair(0, 0)
        val optimizedSize = optimizeAndMeasure(item)
        return Pair(size, optimizedSize)
    }

    /**
     * Any exception, or a null result from optimizeImage, yields 0, which also counts as not worth
     * optimizing.
     */
    private fun optimizeAndMeasure(item: FileItem?): Long {
        if (item == null) return 0

        return try {
            val optimizedImage = optimizeImage(item.file)
            val fileSize = optimizedImage?.length() ?: 0L
            optimizedImage?.delete()
            fileSize
        } catch (e: Exception) {
            0
        }
    }

    /**
     * For example, (2_000_000, 600_000) passes, while (500_000, 500_000) and (500_000, 0) fail.
     */
    private fun isWorthOptimizing(pair: Pair<Long, Long>) = pair.first > pair.second && pair.second != 0L

    override suspend fun performRefresh() {
        val group = scanner.getGroup(OptimizableImagesGroup::class.java)
        val list = group.items.filterIsInstance<FileItem>().filter { isNotExcluded(it) }
        // Prefer the most recently modified image, fall back to the largest one
        var item = list.maxByOrNull { it.lastModified }
        var pair = getSizePair(item)

        if (!isWorthOptimizing(pair)) {

            // If the newest image is also the largest, it is optimized and measured a second time.
            item = list.maxByOrNull { it.size }
            pair = getSizePair(item)

            if (!isWorthOptimizing(pair)) {
                // pair keeps the largest image's sizes, so the before and after strings are still
                // formatted from them.
                item = null
            }
        }

        // The count covers only the filtered list, while the total size is that of the whole
        // group.
        liveData.postValue(
            OptimizableInfo(
                list.size,
                ConvertUtils.formatSize(group.totalSize),
                item,
                ConvertUtils.formatSize(pair.first),
                ConvertUtils.formatSize(pair.second)
            )
        )
    }

    fun getLiveData(): MutableLiveData<OptimizableInfo?> = liveData

    /**
     * The processor writes into a fresh temp file in the default temp directory, and any failure
     * from optimize returns null.
     */
    private fun optimizeImage(file: File): File? {
        val targetImage = File.createTempFile("optimized_img", ".tmp")
        val settings = ImageOptimizeSettings.load(applicationContext)
        val processor = ImagesOptimizeProcessor(applicationContext, settings, targetImage.absolutePath)
        return runCatching { processor.optimize(file) }.getOrNull() ?: run {
            targetImage.delete()
            null
        }
    }
}

/*
 * Collects image files that the photo analyzer database lists as meeting the optimization size
 * threshold, skipping files in the originals folder and already optimized copies. The scanner
 * calls shouldProcess once per file. The first call queries the database once and caches the
 * matching paths. onFinished clears that cache, so the next scan queries again with a fresh
 * threshold.
 */
package com.avast.android.cleaner.imageOptimize

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@StabilityInferred(parameters = 0)
class OptimizableImagesGroup : AbstractAdviserTypeGroup() {

    override val groupName: String
        get() = "OptimizableImagesGroup"

    override val fileExtensions: Array<String>
        get() = FileTypeSuffix.COMMON_IMAGE_SUFFIXES

    /**
     * Paths returned by the threshold query. Null means they have not been loaded for the current
     * scan yet, so the set is filled on first use and reset in onFinished.
     */
    private var cachedIds: Set<String>? = null

    private val databaseHelper by lazy { createDatabaseHelper() }

    private fun createDatabaseHelper(): PhotoAnalyzerDatabaseHelper {
        val entryPoint = EntryPoints.get<PhotoAnalyzerEntryPoint>()
        return entryPoint.photoAnalyzerDatabaseHelper
    }

    override fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        if (ImagesOptimizeUtil.isInOriginalsFolder(file)) {
            return false
        }
        // Any name containing "_optimized" anywhere is skipped, e.g. "cat_optimized.jpg".
        if (file.name.contains("_optimized")) {
            return false
        }

        // One query per scan turns each later file check into a set lookup. The threshold pair's x
        // and y are passed to findByThresholdSize as they are.
        if (cachedIds == null) {
            val thresholdSizePair = ImagesOptimizeUtil.getThresholdSize(ProjectApp.instance)
            cachedIds = databaseHelper.mediaDbItemDao
                .getItemsPage(thresholdSizePair.x, thresholdSizePair.y)
                .map { it.path }
                .toSet()
        }
        // Matching uses the exact full path string, so a file absent from the query result is
        // never processed.
        return cachedIds?.contains(file.path) ?: false
    }

    override fun onFinished() {
        cachedIds = null
    }
}

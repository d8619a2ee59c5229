/*
 * Marks media items as bad when their blur, darkness or score is below thresholds, and saves the
 * results. classifyPhotos loads the unclassified items and takes the latest stored thresholds. If
 * none are stored, it derives them from this batch and stores them. It then classifies each item
 * in turn and writes the whole list back, also when stopped midway.
 */
package com.avast.android.cleaner.photoCleanup.helpers

import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.hist4j.AdaptiveHistogram
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog

@Inject
class PhotoClassifierHelper(
    private val dbHelper: PhotoAnalyzerDatabaseHelper
) {
    /**
     * On a stop, every item is saved, including those not yet reached, which keep their earlier
     * field values.
     */
    suspend fun classifyPhotos(isStopped: suspend () -> Boolean, onProgress: () -> Unit) {
        val items = dbHelper.mediaDbItemDao.getAllItems()
        if (items.isEmpty()) {
            return
        }

        val thresholds = getOrComputeThresholds(items)

        items.forEach { item ->
            if (isStopped()) {
                DebugLog.debug("PhotoClassifierHelper.classifyPhotos() - Stopped")
                saveItems(items)
                return
            }
            classifyItem(item, thresholds)
            onProgress()
        }
        saveItems(items)
    }

    private fun classifyItem(
        item: MediaDbItem,
        thresholds: ClassifierThresholdItem
    ) {
        // Reset first so an item is bad only through this run's checks.
        item.isBad = false
        applyThresholds(item, thresholds)
        item.wasClassified = true
    }

    private fun applyThresholds(
        item: MediaDbItem,
        thresholds: ClassifierThresholdItem
    ) {
        // Any one failing check marks the item; each check sets badTimeAnalysis to the current
        // time, so the last matching check's time stays.
        if (item.blurry < thresholds.badBlurry) {
            item.isBad = true
            item.badTimeAnalysis = System.currentTimeMillis()
        }
        if (item.dark < thresholds.badDark) {
            item.isBad = true
            item.badTimeAnalysis = System.currentTimeMillis()
        }
        // A negative score is treated as no score and never marks an item.
        if (item.score >= 0 && item.score < thresholds.badScore) {
            item.isBad = true
            item.badTimeAnalysis = System.currentTimeMillis()
        }
    }

    /**
     * Thresholds are computed only when none is stored, so the first batch's values are reused by
     * every later run.
     */
    private fun getOrComputeThresholds(items: List<MediaDbItem>): ClassifierThresholdItem {
        return dbHelper.classifierTresholdItemDao.getLatest()
            ?: computeThresholds(items).also { dbHelper.classifierTresholdItemDao.insert(it) }
    }

    private fun computeThresholds(itemList: List<MediaDbItem>): ClassifierThresholdItem {
        val blurryHistogram = AdaptiveHistogram()
        val scoreHistogram = AdaptiveHistogram()

        itemList.forEach { item ->
            try {
                // Negative values are left out of the histograms, matching how applyThresholds
                // ignores negative scores.
                if (item.blurry >= 0) {
                    blurryHistogram.addValue(item.blurry.toFloat())
                }

                if (item.score >= 0) {
                    scoreHistogram.addValue(item.score.toFloat())
                }
            } catch (t: Throwable) {
                DebugLog.error(t.message)
            }
        }

        // Darkness uses a fixed cutoff of 0.1, while the blur and score cutoffs are the histogram
        // values at percentile 2 for this batch.
        val darkScoreBad = .1
        val badBlurry = blurryHistogram.getValueForPercentile(2)
        val badScore = scoreHistogram.getValueForPercentile(2)
        return ClassifierThresholdItem(
            id = null,
            badDark = darkScoreBad,
            badBlurry = badBlurry,
            badScore = badScore
        )
    }

    private fun saveItems(mediaDbItems: List<MediaDbItem>) {
        dbHelper.mediaDbItemDao.insertItems(mediaDbItems)
    }

    companion object
}

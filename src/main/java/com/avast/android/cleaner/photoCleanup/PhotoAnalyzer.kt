/*
 * Runs a photo-analysis pass on a background dispatcher as four stages in fixed order: media-store
 * sync with missing EXIF taken dates filled in, computer-vision analysis, classification, and
 * similar-photo detection. Each stage gets two callbacks, one that asks the controller whether a
 * stop signal is present and one that calls the controller's pause on progress. Four database
 * counts are summed before the stages as the pending work, taken again afterwards, and the drop
 * becomes the analyzed-item count. The controller's stop reason and status then pick the result
 * status.
 */
package com.avast.android.cleaner.photoCleanup

import android.os.SystemClock.elapsedRealtime
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.helpers.CvHelper
import com.avast.android.cleaner.photoCleanup.helpers.DuplicatesHelper
import com.avast.android.cleaner.photoCleanup.helpers.MediaStoreHelper
import com.avast.android.cleaner.photoCleanup.helpers.PhotoClassifierHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader

/**
 * Scoped as a single instance in AppScope, so every caller shares the same controller and helpers.
 */
@Inject
@SingleIn(AppScope::class)
class PhotoAnalyzer(
    private val controller: PhotoAnalyzerController,
    private val cvHelper: CvHelper,
    private val mediaStoreHelper: MediaStoreHelper,
    private val photoClassifierHelper: PhotoClassifierHelper,
    private val duplicatesHelper: DuplicatesHelper,
    private val dbHelper: PhotoAnalyzerDatabaseHelper,
) {

    /**
     * The when block in analyzePhotos checks these in a fixed order, so a system stop outranks a
     * user stop, which outranks FAILURE.
     */
    enum class ResultStatus {
        SUCCESS,
        FAILURE,
        STOPPED_BY_USER,
        KILLED_BY_SYSTEM
    }

    /**
     * analyzedPhotoCount is a before-minus-after difference of counts and is not clamped, so it
     * can be zero or below.
     */
    data class PhotoAnalyzerResult(
        val resultStatus: ResultStatus,
        val analyzedPhotoCount: Int
    )

    private suspend fun analyzePhotos(): PhotoAnalyzerResult {
        /**
         * A non-null stop reason from the controller counts as a stop request; this lambda is
         * handed to every stage helper.
         */
        val isStopSignalReceived: suspend () -> Boolean = {
            controller.waitUntilStopped() != null
        }

        val notifyProgress = {
            notifyProgress()
        }

        /**
         * The finally block makes controller.resume() run whether the pass returns normally or
         * throws.
         */
        return withContext(Dispatchers.Default) {
            try {
                val startTime = elapsedRealtime()
                controller.onStart()

                // These four DAO counts are read again after the stages, and the drop between the
                // two readings is the work done.
                val countOfMediaDbItems = dbHelper.mediaDbItemDao.countAll()
                val countOfCvItems = dbHelper.mediaDbItemDao.countItems()
                val countOfClassifierItems = dbHelper.mediaDbItemDao.countSelected()
                val countOfDuplicateDetectionItems = dbHelper.mediaDbItemDao.countPending()

                // For example, 10 + 4 + 3 + 2 gives 19, which also goes to controller.setPriority.
                val countOfNecessaryAnalysis =
                    countOfMediaDbItems + countOfCvItems + countOfClassifierItems + countOfDuplicateDetectionItems

                DebugLog.debug("PhotoAnalyzer.analyzePhotos() - countOfNecessaryAnalysis: $countOfNecessaryAnalysis")

                // With nothing pending, all stages are skipped and the result is SUCCESS with 0
                // unless a stop condition applies.
                if (countOfNecessaryAnalysis > 0) {
                    controller.setPriority(countOfNecessaryAnalysis)

                    // sync with media store
                    var startOfOperation = elapsedRealtime()
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Sync with media store: $countOfMediaDbItems")
                    // Called before each of the first three stages, so a stage starts only after
                    // this call returns.
                    controller.waitUntilPaused()
                    mediaStoreHelper.syncWithMediaStore(isStopSignalReceived, notifyProgress)
                    mediaStoreHelper.fillMissingExifTakenDate(isStopSignalReceived, notifyProgress)
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Media store synced ${elapsedRealtime() - startOfOperation} ms")

                    // computer vision analysis
                    startOfOperation = elapsedRealtime()
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Photos in CV Analyze: $countOfCvItems")
                    controller.waitUntilPaused()
                    // The image analysis and the similar-photo detection run on OpenCV's library.
                    OpenCVLoader.initLocal()
                    cvHelper.analyzeImages(isStopSignalReceived, notifyProgress)
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Photos CV Analyzed time: ${elapsedRealtime() - startOfOperation} ms")

                    // classification
                    startOfOperation = elapsedRealtime()
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Photos in classification: $countOfClassifierItems")
                    controller.waitUntilPaused()
                    photoClassifierHelper.classifyPhotos(isStopSignalReceived, notifyProgress)
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Photos classified time: ${elapsedRealtime() - startOfOperation} ms")

                    // duplicates detection
                    startOfOperation = elapsedRealtime()
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Start detection of similar photos: $countOfDuplicateDetectionItems")
                    duplicatesHelper.processImages(isStopSignalReceived, notifyProgress)
                    DebugLog.debug("PhotoAnalyzer.analyzePhotos() - Stop detection of similar photos, time: ${elapsedRealtime() - startOfOperation} ms")
                }

                // Same counts as before the stages, read in the same order so each term pairs with
                // its earlier value.
                val countOfMediaItemsLeft = dbHelper.mediaDbItemDao.countAll()
                val countOfCvItemsLeft = dbHelper.mediaDbItemDao.countItems()
                val countOfClassifierItemsLeft = dbHelper.mediaDbItemDao.countSelected()
                val countOfDuplicates = dbHelper.mediaDbItemDao.countPending()

                // For example, 19 pending before and 1 left after gives 18 analyzed items.
                val countOfAnalyzedItems = countOfNecessaryAnalysis -
                        (countOfMediaItemsLeft + countOfCvItemsLeft + countOfClassifierItemsLeft + countOfDuplicates)

                DebugLog.debug("PhotoAnalyzer.analyzePhotos() - analyzed items count: $countOfAnalyzedItems")

                // Read once here and compared with SYSTEM_STOP_SIGNAL; any other reason falls
                // through to the status check.
                val stopReason = controller.waitUntilStopped()
                val resultStatus = when {
                    stopReason == PhotoAnalyzerController.StopReason.SYSTEM_STOP_SIGNAL ->
                        ResultStatus.KILLED_BY_SYSTEM
                    controller.status == PhotoAnalyzerController.Status.STOPPED ->
                        ResultStatus.STOPPED_BY_USER
                    // Only a run that had pending work but lowered no count ends as FAILURE.
                    countOfNecessaryAnalysis != 0 && countOfAnalyzedItems <= 0 ->
                        ResultStatus.FAILURE
                    else ->
                        ResultStatus.SUCCESS
                }

                DebugLog.debug("PhotoAnalyzer.analyzePhotos() - total spend time: ${elapsedRealtime() - startTime} ms")
                val result = PhotoAnalyzerResult(resultStatus, countOfAnalyzedItems)
                DebugLog.debug("PhotoAnalyzer.analyzePhotos() - result: $result")
                result
            } finally {
                controller.resume()
            }
        }
    }

    /**
     * Passed to every stage helper as its progress callback.
     */
    private fun notifyProgress() {
        controller.pause()
    }

    /**
     * A pass starts only when the controller status is STOPPED; any other status returns FAILURE
     * with 0 without touching the database or helpers.
     */
    suspend fun analyze(): PhotoAnalyzerResult {
        return if (controller.status == PhotoAnalyzerController.Status.STOPPED) {
            analyzePhotos()
        } else {
            PhotoAnalyzerResult(ResultStatus.FAILURE, 0)
        }
    }
}

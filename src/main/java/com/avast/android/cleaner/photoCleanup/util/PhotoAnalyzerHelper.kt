/*
 * Keeps the photo-analysis database in step with the images the scanner finds, then re-evaluates
 * the analysis scanner groups and shows a one-time notification. prepareImagesForAnalysis runs on
 * the IO dispatcher only when the user setting allows it. It waits for the storage scan, collects
 * image paths from the images group, prunes duplicate sets and media rows whose paths are gone,
 * and inserts a row for each path not returned by getPendingItems.
 * refreshPhotoAnalysisScannerGroups waits for a full storage scan, posts evaluation of the four
 * analysis groups, refreshes the adviser, and shows the finish notification if it has not been
 * sent yet. stopAnalysisAndRemoveAllImagesFromDb stops the controller and clears marked rows in
 * the background.
 */
package com.avast.android.cleaner.photoCleanup.util

import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.notification.direct.PhotosAnalysisFinishedNotification
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerController
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.helpers.DuplicatesHelper
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.adviser.groups.OldImagesGroup
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper class for photo analysis
 * Analyze steps:
 * 1) Prepare image files for the analysis
 * 2) Run scanner groups refresh - updates duplicate/similar/bad photos analysis
 */
@Inject
@SingleIn(AppScope::class)
class PhotoAnalyzerHelper(private val duplicatesHelperLazy: Lazy<DuplicatesHelper>,
                          private val dbHelper: PhotoAnalyzerDatabaseHelper,
                          private val adviserManager: AdviserManager,
                          private val scanner: Scanner,
                          private val scanUtils: ScanUtils,
                          private val settings: AppSettingsService,
                          private val controller: PhotoAnalyzerController,
                          private val notificationCenterService: NotificationCenterService) {

    /**
     * Resolved on first access, which happens only when stale duplicate sets are pruned, so
     * constructing this helper does not build DuplicatesHelper.
     */
    private val duplicatesHelper: DuplicatesHelper get() = duplicatesHelperLazy.value
    /**
     * Groups re-evaluated, in this order, after each storage scan in
     * refreshPhotoAnalysisScannerGroups.
     */
    private val groupClasses = listOf(BadPhotosGroup::class.java, SimilarPhotosGroup::class.java, OptimizableImagesGroup::class.java, OldImagesGroup::class.java)
    /**
     * Set when preparation starts and read only to log how long preparation took.
     */
    private var analysisStartTime = 0L

    private val isAnalyzerEnabled: Boolean
        get() {
            // Read on every call, so a change to the setting applies from the next preparation
            // run.
            val enabled = settings.isPhotoAnalysisEnabled
            DebugLog.d("PhotoAnalyzerHelper is enabled by user: $enabled")
            return enabled
        }

    /**
     * Prepare files for the analysis, run it only if analyzer is enabled.
     */
    suspend fun prepareImagesForAnalysis() {
        DebugLog.d("PhotoAnalyzerHelper.prepareImagesForAnalysis() - started")
        if (!isAnalyzerEnabled) {
            return
        }

        // All database and scanner work runs on IO, and the enabled check above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            analysisStartTime = System.currentTimeMillis()
            // The images group is filled by the storage scan, which the analysis that enqueues
            // this work starts at the same time: its images are read once that scan is done.
            ScanUtils.waitForFinish(scanUtils.scanStorage())
            val imagePaths = collectImagePaths()
            DebugLog.d("PhotoAnalyzerHelper.prepareImagesForAnalysis() - images: ${imagePaths.size}")
            // A hash set gives constant-time lookups in the two pruning passes, while the list
            // keeps order for the new-path difference.
            val imagePathsSet = imagePaths.toHashSet()

            // remove missing items from duplicates set
            removeMissingFromDuplicateSets(imagePathsSet)

            // remove not existing DB images
            deleteMissingMediaItems(imagePathsSet)

            // get not analyzed image paths
            val newImagePaths: List<String> = imagePaths.minus(dbHelper.mediaDbItemDao.getAllPaths().toHashSet())

            // save new analysis entities to db
            saveNewImagesToDb(newImagePaths)

            DebugLog.d("PhotoAnalyzerHelper.prepareImagesForAnalysis() finished in ${System.currentTimeMillis() - analysisStartTime} ms")
        }
    }

    /**
     * Load device image paths from scanner
     */
    private fun collectImagePaths(): List<String> {
        // Only files with a common image suffix are kept, so other files in the images group never
        // get analysis rows.
        val collectionImages: List<FileItem> = imagesGroup.items.filterIsInstance<FileItem>().filter { it.hasAnySuffix(FileTypeSuffix.COMMON_IMAGE_SUFFIXES) }
        return collectionImages.map { it.path }
    }

    private fun removeMissingFromDuplicateSets(imagePathsSet: HashSet<String>) {
        var setsChanged = false
        // The loop removes photos from these sets in place, and the same objects are written back
        // to the database below.
        val duplicateSets = duplicatesHelper.queryDuplicatesSets().toMutableList()

        for (duplicateSet in duplicateSets) {
            val iterator = duplicateSet.photos.iterator()
            while (iterator.hasNext()) {
                // A photo stays in its set only while its value is still among the current image
                // paths.
                if (!imagePathsSet.contains(iterator.next().value)) {
                    iterator.remove()
                    setsChanged = true
                }
            }
        }

        if (setsChanged) {
            // A set left with one photo or none no longer groups anything, so it is dropped before
            // saving.
            val emptySets = duplicateSets.filter { it.photos.size <= 1 }
            duplicateSets.removeAll(emptySets)

            // Deleting everything before inserting replaces the stored sets with the pruned list;
            // the write happens only when some photo was removed.
            dbHelper.duplicatesSetDao.deleteAll()
            dbHelper.duplicatesSetDao.insertAll(duplicateSets)
        }
    }

    private fun deleteMissingMediaItems(imagePathsSet: HashSet<String>) {
        val allMediaItems = dbHelper.mediaDbItemDao.getDuplicateItems()
        for (mediaDbItem in allMediaItems) {
            if (!imagePathsSet.contains(mediaDbItem.path)) {
                // For each row whose path is no longer present, deleteItemsBefore is called with
                // that row's id, which must be non-null or the call throws.
                dbHelper.mediaDbItemDao.deleteItemsBefore(mediaDbItem.id!!)
            }
        }
    }

    /**
     * New images are saved to db - a db item is created for each of them
     */
    private fun saveNewImagesToDb(imagePaths: List<String>) {
        DebugLog.d("PhotoAnalyzerHelper.saveNewImagesToDb() - number of new images: ${imagePaths.size}")
        // A single transaction wraps all inserts, so a failure part way leaves none of this
        // batch's rows.
        dbHelper.database.runInTransaction {
            insertImagesIntoDb(imagePaths)
        }
    }

    private fun insertImagesIntoDb(imagePaths: List<String>) {
        for (imagePath in imagePaths) {
            dbHelper.mediaDbItemDao.insertItem(MediaDbItem(path = imagePath))
        }
    }

    /**
     * Looked up on every access rather than cached, and the cast assumes the scanner returns an
     * ImagesGroup for this class.
     */
    private val imagesGroup get() = scanner.getGroup(ImagesGroup::class.java) as ImagesGroup

    /**
     * Refresh photo analyzer scanner groups in the background.
     */
    suspend fun refreshPhotoAnalysisScannerGroups() = withContext(Dispatchers.IO) {
        DebugLog.d("PhotoAnalyzerHelper.refreshPhotoAnalysisScannerGroups()")

        val flow = scanUtils.scanStorage()
        // Blocks until the scan finishes, so the groups below are evaluated against fresh scan
        // results.
        ScanUtils.waitForFinish(flow)

        groupClasses.forEach {
            DebugLog.d("PhotoAnalyzerHelper.refreshPhotoAnalysisScannerGroups() - refreshing ${it.simpleName}")
            // Evaluation is posted for each group rather than run inline here.
            scanner.postEvaluateGroup(scanner.getGroup(it), 0.0f)
        }

        adviserManager.refreshGroups()

        // Runs after the adviser refresh, so the bad-photo count it reads reflects the evaluation
        // just posted.
        showFinishNotificationIfNeeded()
    }

    private fun showFinishNotificationIfNeeded() {
        if (!settings.isPhotoAnalysisNotificationSent) {
            val unwantedPhotosCount = (scanner.getGroup(BadPhotosGroup::class.java) as BadPhotosGroup).itemCount

            DebugLog.d("PhotoAnalyzerHelper.showFinishNotificationIfNeeded() - $unwantedPhotosCount unwanted photos")
            notificationCenterService.show(PhotosAnalysisFinishedNotification(unwantedPhotosCount))
            // The flag is set only after showing, so the notification appears once across analysis
            // runs.
            settings.markPhotoAnalysisNotificationSent()
        }
    }

    /**
     * Stop analyzer and delete all images from db.
     */
    fun stopAnalysisAndRemoveAllImagesFromDb() {
        DebugLog.d("PhotoAnalyzerHelper.stopAnalysisAndRemoveAllImagesFromDb()")
        // The controller is stopped first; the deletion is launched afterward and finishes after
        // this method returns.
        controller.stop()
        // AppCoroutineScope is used, so the deletion is not cancelled with any caller's scope.
        AppCoroutineScope.launch(Dispatchers.IO) {
            dbHelper.mediaDbItemDao.deleteMarked()
        }
    }
}

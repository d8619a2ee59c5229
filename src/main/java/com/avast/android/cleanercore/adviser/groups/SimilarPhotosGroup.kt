/*
 * Selects common image files, screenshots excluded, that belong to a set of similar photos known
 * to the photo analyzer's database. The first shouldProcess call of a scan loads the duplicate
 * sets once. It builds a path set used to test each file and a map from set id to database items.
 * onFinished then publishes that map as previousDuplicates and clears the path set, so the next
 * scan loads again. findFileItem and findLargest relate database items to the scanned files.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.photoCleanup.helpers.DuplicatesHelper
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SimilarPhotosGroup : AbstractAdviserTypeGroup() {

    private val name = "SimilarPhotosGroup"
    private val dbHelper by lazy { provideDbHelper() }
    /**
     * Holds set id to media items from the last finished scan. Readers never see the map that is
     * still being built.
     */
    var previousDuplicates = emptyMap<Long, List<MediaDbItem>>()
        private set
    /**
     * Filled during the current scan and handed to previousDuplicates by onFinished.
     */
    private var pendingDuplicates = mutableMapOf<Long, List<MediaDbItem>>()
    /**
     * Null means the sets are not yet loaded for this scan, and that is what triggers loading in
     * shouldProcess.
     */
    private var duplicatePaths: MutableSet<String>? = null
    private val duplicatesHelper by lazy { provideDuplicatesHelper() }

    override val groupName: String get() = name

    override val fileExtensions = FileTypeSuffix.COMMON_IMAGE_SUFFIXES

    override fun shouldProcess(
        file: FileItem,
        progressCallback: PostEvaluationProgressCallback
    ): Boolean {

        // Screenshots are for different group
        if (ScreenshotsGroup.isScreenshot(file)) {
            return false
        }

        // Build the set of duplicate paths on the first call
        if (duplicatePaths == null) {
            val duplicateSets = duplicatesHelper.queryDuplicatesSets() // group ids with paths
            // All media rows are read once, then filtered in memory for each set.
            val mediaDbItems = dbHelper.mediaDbItemDao.getDuplicateItems() // directly from DB

            for (duplicateSet in duplicateSets) {
                val groupId = duplicateSet.id
                val photos = duplicateSet.photos
                // A set with a single photo has nothing to compare against, so it adds no map
                // entry.
                if (photos.size <= 1) continue

                // Rows are matched by id against the keys of the set's photos map. Ids with no row
                // drop out, and a set with no matches gets no entry.
                val photoList = mediaDbItems.filter { photos.containsKey(it.id) }

                if (photoList.isNotEmpty()) {
                    // groupId!! throws NullPointerException if a set that has matches carries a
                    // null id.
                    pendingDuplicates[groupId!!] = photoList
                }
            }

            val duplicatePaths = mutableListOf<String>()
            // Paths are gathered from all sets, with the same single-photo filter used for the map
            // above.
            for (duplicateSet in duplicateSets) {
                if (duplicateSet.photos.size <= 1) continue
                duplicatePaths.addAll(duplicateSet.photos.values)
            }
            this.duplicatePaths = duplicatePaths.toMutableSet()
        }

        // Membership is by exact path string.
        return duplicatePaths?.contains(file.path) ?: false
    }

    protected override fun onFinished() {
        duplicatePaths = null
        // Handing over the pending map and replacing it with a fresh one keeps this scan's result
        // readable while the next scan fills a new map.
        previousDuplicates = pendingDuplicates
        pendingDuplicates = mutableMapOf()
    }

    fun findFileItem(item: MediaDbItem): FileItem? {
        // Linear search by path that returns null when nothing matches. Every item is cast to
        // FileItem, so any other item type would throw ClassCastException.
        return items.firstOrNull {
            item.path == (it as FileItem).path
        } as FileItem?
    }

    fun findLargest(mediaDbItems: List<MediaDbItem>): MediaDbItem {
        // Picks the item with the highest score, and the first one wins a tie. An empty list makes
        // maxByOrNull return null, and !! then throws, so callers must pass at least one item.
        return mediaDbItems.maxByOrNull { it.score }!!
    }

    override fun removeItem(item: IGroupItem) {
        super.removeItem(item)
        // Dropping the path as well keeps a later shouldProcess call in the same scan from
        // accepting the removed file again.
        duplicatePaths?.remove(item.path)
    }

    companion object {
        private fun provideDbHelper(): PhotoAnalyzerDatabaseHelper {
            val entryPointClass = PhotoAnalyzerEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // If no PhotoAnalyzerEntryPoint component is held, error() throws
            // IllegalStateException.
            val component = ComponentHolder.findAppComponent(PhotoAnalyzerEntryPoint::class)
                ?: error("Component for ${PhotoAnalyzerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint
            return entryPoint.photoAnalyzerDatabaseHelper
        }

        private fun provideDuplicatesHelper(): DuplicatesHelper {
            val entryPointClass = PhotoAnalyzerEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // Same lookup as provideDbHelper, returning a different member of the entry point.
            val component = ComponentHolder.findAppComponent(PhotoAnalyzerEntryPoint::class)
                ?: error("Component for ${PhotoAnalyzerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint
            return entryPoint.duplicatesHelper
        }
    }
}

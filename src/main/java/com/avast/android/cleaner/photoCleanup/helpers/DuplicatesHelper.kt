/*
 * Groups photos taken close together into duplicate sets. It walks an item list in adjacent pairs,
 * compares each pair's images with CvScore, and stores each chain of matching items as one
 * DuplicatesSet row. processImages drives the scan: items that match their neighbour collect in a
 * duplicates set. Any break in the chain (a non-match, a large time gap or an already-analyzed
 * pair) stores that set and writes the pending singles back with their analyzed flag set.
 * compareImages checks whole-image similarity first and then requires every quadrant to match.
 * queryDuplicatesSets reads stored sets and falls back to reading one row at a time when a bulk
 * read is too large.
 */
package com.avast.android.cleaner.photoCleanup.helpers

import android.content.Context
import android.database.sqlite.SQLiteBlobTooBigException
import android.util.Pair
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.DuplicatesSet
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import org.opencv.core.Mat

/**
 * One instance per app scope; it has only injected read-only fields, and all scan state lives in
 * processImages locals.
 */
@SingleIn(AppScope::class)
@Inject
class DuplicatesHelper(
    private val context: Context,
    private val cvScore: CvScore,
    private val dbHelper: PhotoAnalyzerDatabaseHelper
) {
    /**
     * Used by callers and by createDuplicatesSetInDB, which checks it so it does not insert a set
     * already covered.
     */
    fun queryDuplicatesSets(): List<DuplicatesSet> {
        return try {
            dbHelper.duplicatesSetDao.getAll()
        } catch (e: SQLiteBlobTooBigException) {
            DebugLog.warn("DuplicatesHelper.createNewDuplicatesSetInDB() - query too large for cursor, will select duplicate sets per row.")
            selectDuplicatesPerRow()
        }
    }

    /**
     * Reads each row by offset with limit 1, so an oversized row costs only itself; with rowCount
     * 3 and row 1 failing, the result holds rows 0 and 2.
     */
    private fun selectDuplicatesPerRow(): MutableList<DuplicatesSet> {
        val result = mutableListOf<DuplicatesSet>()
        val rows = dbHelper.duplicatesSetDao.rowCount()
        for (row in 0..<rows) {
            // rows that fail to load are logged and skipped
            result += runCatching {
                dbHelper.duplicatesSetDao.selectRow(limit = 1, offset = row)
            }.onFailure { exception ->
                DebugLog.warn("DuplicatesHelper.selectDuplicatesPerRow() - Can't select row $row of $rows. ${exception.message}")
            }.getOrNull()?.get(0) ?: continue
        }

        return result
    }

    /**
     * Compares each item with the next one, in the order getAnalyzedBefore returns them; isStopped
     * is checked before each pair, and whatever was collected is still saved after a stop.
     */
    suspend fun processImages(isStopped: suspend () -> Boolean, onProgress: () -> Unit) {
        val mediaDbItems = dbHelper.mediaDbItemDao.getItemsByTime(System.currentTimeMillis() - 172_800_000) //2 days
        var duplicates: MutableSet<MediaDbItem> = hashSetOf()
        var singles: MutableSet<MediaDbItem> = hashSetOf()
        try {
            // secondIndex and firstMat cache the last loaded second image so it can be reused as
            // the next first image; comparing items 3 and 4 sets secondIndex to 4, so the pair 4
            // and 5 loads only item 5.
            var secondIndex = -1
            var firstMat: Mat? = null
            // Ends at size minus 2 so firstIndex + 1 stays valid; an empty or one-item list runs
            // no iteration.
            for (firstIndex in 0 until mediaDbItems.size - 1) {
                if (isStopped()) {
                    DebugLog.debug("DuplicatesHelper.processImages() - Stopped")
                    break
                }

                val firstItem = mediaDbItems[firstIndex]
                val secondItem = mediaDbItems[firstIndex + 1]

                // A pair already analyzed in an earlier run is not compared again, but it still
                // ends any open chain.
                if (firstItem.wasAnalyzedForDuplicates && secondItem.wasAnalyzedForDuplicates) {
                    if (duplicates.isNotEmpty()) {
                        singles = saveSingleItemSet(singles)
                        duplicates = flushDuplicatesSet(duplicates)
                    }
                } else {
                    val dateDelta = firstItem.date - secondItem.date
                    if (dateDelta <= 20000) { //20 sec
                        // Reload when the cached Mat belongs to a different item (after a
                        // far-apart or skipped pair) or the last load returned null.
                        if (secondIndex != firstIndex || firstMat == null) {
                            firstMat?.release()
                            firstMat = cvScore.loadMat(context, firstItem)
                        }

                        val secondMat = cvScore.loadMat(context, secondItem)
                        if (firstMat != null && secondMat != null) {
                            val compareResult = compareImages(firstMat, secondMat, dateDelta)

                            // Because duplicates is a set, a chain A~B, B~C stores B once and
                            // gives {A, B, C}.
                            if (compareResult.first) {
                                duplicates.add(firstItem)
                                duplicates.add(secondItem)
                            } else {
                                // A non-match closes the chain: pending singles are written, the
                                // collected duplicates become one stored set, and both variables
                                // get new empty sets.
                                if (duplicates.size > 0) {
                                    singles = saveSingleItemSet(singles)
                                    duplicates = flushDuplicatesSet(duplicates)
                                }
                            }

                            // Only the first item of each pair is marked; the second is marked
                            // when it becomes the next pair's first item, or below for the final
                            // pair.
                            markAndAddToSet(singles, firstItem)

                            // True only for the last pair, e.g. with 5 items at firstIndex 3.
                            if (firstIndex + 1 == mediaDbItems.size - 1) {
                                markAndAddToSet(singles, secondItem)
                            }
                            onProgress()
                        } else {
                            DebugLog.error("DuplicatesHelper.processIMagesFromSource() - matrixes are null")
                        }
                        // A null secondMat leaves firstMat null, which forces a reload on the next
                        // pair.
                        firstMat?.release()
                        firstMat = secondMat
                        secondIndex = firstIndex + 1
                    } else {
                        // Pairs more than 20 seconds apart are not compared; the first item is
                        // just marked, and any open chain is closed.
                        markAndAddToSet(singles, firstItem)

                        if (firstIndex + 1 == mediaDbItems.size - 1) {
                            markAndAddToSet(singles, secondItem)
                        }

                        if (duplicates.isNotEmpty()) {
                            singles = saveSingleItemSet(singles)
                            duplicates = flushDuplicatesSet(duplicates)
                        }
                    }
                }
            }

            firstMat?.release()

            // Final writes run after a normal end and after a stop.
            saveSingleItemSet(singles)
            if (duplicates.isNotEmpty()) {
                flushDuplicatesSet(duplicates)
            }
        } catch (t: Throwable) {
            DebugLog.wtf("DuplicatesService.processImagesFromSource()", t)
        }
    }

    // Returns whether the images are duplicates and their overall similarity score
    private fun compareImages(mat1: Mat, mat2: Mat, dateDelta: Long): Pair<Boolean, Double> {
        val score = cvScore.compare(mat1, mat2)

        // A score above 0.95 always passes; between 0.85 and 0.95 it passes only under 10 seconds
        // apart, e.g. 0.9 passes with dateDelta 8000 and fails with 12000.
        var areDuplicates = if (score > 0.95 || dateDelta < 10000 && score > 0.85) { //10 sec
            true
        } else {
            false
        }

        //upper left
        if (areDuplicates) {
            // Each quadrant check runs only if every earlier one passed, and any quadrant scoring
            // 0.8 or less makes the result false; each Mat is split at its own integer midpoint,
            // so 101 rows give upper halves of 50 rows and lower halves of 51.
            val halfRows = mat1.rows() / 2
            val halfCols = mat1.cols() / 2
            val croppedMat1 = mat1.submat(0, halfRows, 0, halfCols)
            val croppedMat2 = mat2.submat(0, mat2.rows() / 2, 0, mat2.cols() / 2)

            areDuplicates = cvScore.compare(croppedMat1, croppedMat2) > 0.8
        }

        //upper right
        if (areDuplicates) {
            val halfRows = mat1.rows() / 2
            val halfCols = mat1.cols() / 2
            val croppedMat1 = mat1.submat(0, halfRows, halfCols, mat1.cols())
            val croppedMat2 = mat2.submat(0, mat2.rows() / 2, mat2.cols() / 2, mat2.cols())

            areDuplicates = cvScore.compare(croppedMat1, croppedMat2) > 0.8
        }

        //bottom left
        if (areDuplicates) {
            val halfRows = mat1.rows() / 2
            val halfCols = mat1.cols() / 2
            val croppedMat1 = mat1.submat(halfRows, mat1.rows(), 0, halfCols)
            val croppedMat2 = mat2.submat(mat2.rows() / 2, mat2.rows(), 0, mat2.cols() / 2)

            areDuplicates = cvScore.compare(croppedMat1, croppedMat2) > 0.8
        }

        //bottom right
        if (areDuplicates) {
            val halfRows = mat1.rows() / 2
            val halfCols = mat1.cols() / 2
            val croppedMat1 = mat1.submat(halfRows, mat1.rows(), halfCols, mat1.cols())
            val croppedMat2 = mat2.submat(mat2.rows() / 2, mat2.rows(), mat2.cols() / 2, mat2.cols())

            areDuplicates = cvScore.compare(croppedMat1, croppedMat2) > 0.8
        }

        // The score returned is the whole-image one, even when a quadrant check changed the
        // verdict.
        return Pair(areDuplicates, score)
    }

    /**
     * Sets the flag in memory only; it reaches the database when saveSingleItemSet writes the set.
     */
    private fun markAndAddToSet(target: MutableSet<MediaDbItem>, item: MediaDbItem) {
        item.wasAnalyzedForDuplicates = true
        target += item
    }

    /**
     * Returns a new empty set for the caller to rebind; the set passed in is left as it is.
     */
    private fun flushDuplicatesSet(duplicates: MutableSet<MediaDbItem>): MutableSet<MediaDbItem> {
        if (duplicates.isNotEmpty()) {
            createDuplicatesSetInDB(duplicates)
        }
        return hashSetOf()
    }

    /**
     * Writes all items with their updated flags in one update call.
     */
    private fun saveSingleItemSet(singles: MutableSet<MediaDbItem>): MutableSet<MediaDbItem> {
        if (singles.isNotEmpty()) {
            dbHelper.mediaDbItemDao.insertItems(singles.toList())
        }
        return hashSetOf()
    }

    /**
     * Skips the insert when a stored set already holds every id, e.g. new {4, 5} is skipped if {3,
     * 4, 5} exists; a set that only overlaps is still inserted.
     */
    private fun createDuplicatesSetInDB(duplicates: MutableSet<MediaDbItem>) {
        val existingDuplicatesSets = queryDuplicatesSets()

        val newIds = duplicates.map { item -> item.id }
        existingDuplicatesSets.forEach { item ->
            if (item.photos.keys.containsAll(newIds)) {
                return
            }
        }

        // Maps each item id to its path; the !! throws if an item has no id.
        val photos = mutableMapOf<Long, String>()
        duplicates.forEach { photo ->
            photos[photo.id!!] = photo.path
        }
        dbHelper.duplicatesSetDao.insert(
            DuplicatesSet(
                id = null,
                photos = photos,
                time = System.currentTimeMillis()
            )
        )
    }
}

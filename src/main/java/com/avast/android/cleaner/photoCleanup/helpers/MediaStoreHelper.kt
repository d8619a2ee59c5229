/*
 * Keeps photo-analysis database rows in step with the Android MediaStore and with each image's
 * EXIF capture date. syncWithMediaStore takes the rows the DAO reports as needing sync and queries
 * MediaStore by file path. When no row is found, it asks the media scanner to index the file and
 * queries once more. readMediaItem copies the values into the row and marks it analyzed, and any
 * size still missing is then filled by decoding the image. fillMissingExifTakenDate separately
 * rewrites each row's date from EXIF and posts how many rows changed. Both loops check shouldStop
 * before each item and call onItemProcessed after it.
 */
package com.avast.android.cleaner.photoCleanup.helpers

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.event.PhotoAnalysisExifCheckCompletedEvent
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.util.ExifUtil
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.CommonImageUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

@Inject
class MediaStoreHelper(private val context: Context, private val dbHelper: PhotoAnalyzerDatabaseHelper) {

    /**
     * Expects the cursor to sit on a valid row; getColumnIndexOrThrow throws if a column is
     * absent, and syncWithMediaStore's catch absorbs that for the item.
     */
    private fun readMediaItem(it: Cursor, item: MediaDbItem) {
        val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
        val orientation = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION))
        val dateTaken = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN))
        // DATE_MODIFIED is in seconds while DATE_TAKEN is in milliseconds, so scaling makes the
        // two comparable.
        val dateModified = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED)) * 1000
        val width = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH))
        val height = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT))

        item.apply {
            androidId = id
            // A taken date equal to the modification time is not treated as a real capture date.
            // For example, a modified value of 1700000000 s becomes 1700000000000 ms, and a
            // DATE_TAKEN of the same value stores 0.
            date = if (dateTaken == dateModified) 0 else dateTaken
            this.orientation = orientation
            this.width = width
            this.height = height

            // Setting this flag ends the retry loop in syncWithMediaStore.
            mediaStoreAnalyzed = true
        }

        dbHelper.mediaDbItemDao.updateItem(item)
    }

    /**
     * Decodes the file only when width or height is 0, and keeps decoded sizes only if both are
     * positive. A decoding exception marks the row invalid instead. The row is written back
     * whenever a decode was attempted.
     */
    private fun fillFallbackSizeIfNeeded(item: MediaDbItem) {
        if (item.width != 0 && item.height != 0) {
            return
        }
        DebugLog.debug("MediaStoreHelper.fillFallbackSizeIfNeeded() fallback needed for ${item.path}")
        try {
            val size = CommonImageUtils.getImageSize(item.path)
            if (size.x > 0 && size.y > 0) {
                item.width = size.x
                item.height = size.y
            }
        } catch (t: Throwable) {
            DebugLog.warning("MediaStoreHelper.fillFallbackSizeIfNeeded() - decoding image failed with ${t::class.java.simpleName}: ${t.message} mark ${item.path} as INVALID")
            item.invalid = true
        }
        dbHelper.mediaDbItemDao.updateItem(item)
    }

    /**
     * Suspends the caller until onScanCompleted fires, so the retried query runs after the scanner
     * has processed the path.
     */
    private suspend fun scanMediaStore(filePath: String) {
        suspendCoroutine<Unit> { continuation ->
            // resumes once the scanner has finished with the file
            val callback = object : MediaScannerConnection.OnScanCompletedListener {
                override fun onScanCompleted(path: String?, uri: Uri?) {
                    continuation.resume(Unit)
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(filePath), null, callback)
        }
    }

    /**
     * Works on the rows from getUnsortedItems, the valid rows whose date is still 0. If fetching
     * fails, the list is empty and the event reports 0.
     */
    suspend fun fillMissingExifTakenDate(
        shouldStop: suspend () -> Boolean,
        onItemProcessed: () -> Unit
    ) {
        @Suppress("TooGenericExceptionCaught")
        val itemMissingExifWrittenDate = try {
            dbHelper.mediaDbItemDao.getUnsortedItems()
        } catch (t: Throwable) {
            DebugLog.wtf("MediaStoreHelper.fillMissingExifTakenDate() - fetching media items failed: $t", t)
            listOf()
        }
        var count = 0
        DebugLog.debug("MediaStoreHelper.fillMissingExifTakenDate(), missing exif date count: ${itemMissingExifWrittenDate.size}")
        for (item in itemMissingExifWrittenDate) {
            if (shouldStop()) {
                DebugLog.debug("MediaStoreHelper.fillMissingExifTakenDate() - Stopped")
                return
            }
            val dbDate = item.date
            val exifDate = ExifUtil.getExifTakenDate(item.path)
            if (exifDate != null) {
                // Only rows whose date actually differs are written and counted. For example, a
                // stored 0 with an EXIF date of 1500 becomes 1500 and adds 1 to the count, while
                // equal dates cause no write.
                if (abs(exifDate - dbDate) > 0) {
                    item.date = exifDate
                    dbHelper.mediaDbItemDao.updateItem(item)
                    count++
                }
            } else {
                //mark as no exif written date available
                item.date = -1L
                // A stored -1 records that no EXIF date was found, and it counts as an update.
                dbHelper.mediaDbItemDao.updateItem(item)
                count++
            }
            onItemProcessed.invoke()
        }

        // Reached only when the loop runs to the end; stopping early returns before this, so no
        // event is posted.
        EventBusService.post(PhotoAnalysisExifCheckCompletedEvent(count))
        DebugLog.debug("MediaStoreHelper.fillMissingExifTakenDate(), updated exif date count: $count")
    }

    /**
     * An early stop uses break, leaving the rest of the items unsynced. A fetch failure yields an
     * empty list.
     */
    suspend fun syncWithMediaStore(
        shouldStop: suspend () -> Boolean,
        onItemProcessed: () -> Unit
    ) {
        @Suppress("TooGenericExceptionCaught")
        val itemsToSync = try {
            dbHelper.mediaDbItemDao.getHiddenItems()
        } catch (t: Throwable) {
            DebugLog.wtf("MediaStoreHelper.syncWithMediaStore() - fetching media items failed: $t", t)
            listOf()
        }

        for (item in itemsToSync) {
            if (shouldStop()) {
                DebugLog.debug("MediaStoreHelper.syncWithMediaStore() - Stopped")
                break
            }

            try {
                //try to access MediaStore and fetch the necessary values
                var retryCount = 0
                // Runs at most twice. If the first query finds no row, the file is scanned and the
                // query repeats once. A null cursor also leads to a second query, but without a
                // scan.
                do {
                    val cursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                            MediaStore.Images.ImageColumns._ID,
                            MediaStore.Images.ImageColumns.ORIENTATION,
                            MediaStore.Images.ImageColumns.DATE_TAKEN,
                            MediaStore.Images.ImageColumns.DATE_MODIFIED,
                            MediaStore.Images.ImageColumns.WIDTH,
                            MediaStore.Images.ImageColumns.HEIGHT
                        ), MediaStore.Images.ImageColumns.DATA + "=?", arrayOf(item.path), null
                    )

                    cursor?.use {
                        // moveToFirst uses only the first matching row if several rows share the
                        // path.
                        if (it.moveToFirst()) {
                            //read the MediaStore data
                            readMediaItem(it, item)
                        } else {
                            //force scan for the `item.path`
                            scanMediaStore(item.path)
                        }
                    }
                } while (!item.mediaStoreAnalyzed && ++retryCount <= 1)
            } catch (t: Throwable) {
                // A failure on one item is only logged; the size fallback and the progress
                // callback still run for it.
                DebugLog.warning("MediaStoreHelper.syncWithMediaStore() - fetching '${item.path}' failed - $t")
            }

            //fallback to decode the image to get some size
            fillFallbackSizeIfNeeded(item)
            onItemProcessed.invoke()
        }
    }
}

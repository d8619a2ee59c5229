/*
 * The photo analysis as the app runs it, from photos on the storage: an analysis (here quick
 * clean's, as its screen starts it) enqueues the photo analyzer's worker beside its own scan; the
 * worker's preparation takes the photos the scan finds into the analyzer's database, the run
 * analyzes them (media store, EXIF date, OpenCV on the host's natives, see the README's test-host
 * notes) and leaves the controller STOPPED, so the next run can start; its completion refreshes
 * the scanner's groups: the dark and the blurred photo are the bad photos (a sharp one scores far
 * above the blurred one), and the two near-copies taken seconds apart are the similar photos.
 */
package com.avast.android.cleaner.photoCleanup

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.work.ListenableWorker
import com.avast.android.cleaner.core.MediaStoreImagesProvider
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.runWorker
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.progress.analysis.AnalysisWorkerUtil
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAnalyzerWorkerTest {

    @Test
    fun photosOnTheStorageReachTheBadAndSimilarPhotosThroughTheAppsAnalysis() = withEulaAccepted {
        grantAllFilesAccess()
        Robolectric.setupContentProvider(MediaStoreImagesProvider::class.java, MediaStore.AUTHORITY)
        val random = Random(7)
        // Sharp: gray 2-pixel blocks of random shade; its near-copy is a little brighter with one patch changed.
        val shades = IntArray(SIZE * SIZE / 4) { 30 + random.nextInt(196) }
        val sharp = IntArray(SIZE * SIZE) { i -> shades[i / SIZE / 2 * SIZE / 2 + i % SIZE / 2] }
        val nearCopy = IntArray(SIZE * SIZE) { i -> if (i / SIZE < 16 && i % SIZE < 16) 128 else sharp[i] + 8 }
        // Blurred: smooth shading without an edge; dark: the sharp photo nearly black.
        val blurred = IntArray(SIZE * SIZE) { i -> (128 + 60 * sin(i % SIZE / 40.0) * cos(i / SIZE / 40.0)).toInt() }
        val dark = IntArray(SIZE * SIZE) { i -> sharp[i] / 20 }
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val now = System.currentTimeMillis() / 1000 * 1000
        // Taken seconds apart, the copy last (the analyzer compares each photo with the one taken next); the dark one a minute before.
        val (sharpPhoto, copyPhoto, blurredPhoto, darkPhoto) = listOf(sharp to 5_000, nearCopy to 0, blurred to 10_000, dark to 60_000)
            .mapIndexed { index, (grays, before) -> photo(File(camera, "IMG_000$index.jpg"), grays, now - before) }

        AnalysisWorkerUtil.startAnalysisWork(testApp, QuickCleanAnalysisFlow())

        val scanner = EntryPoints.get<ScannerEntryPoint>().getScanner()
        val bad = { scanner.getGroup(BadPhotosGroup::class.java).items.map { it.path }.toSet() }
        val similar = { scanner.getGroup(SimilarPhotosGroup::class.java).items.map { it.path }.toSet() }
        StorageFixture.waitFor({ "bad ${bad()}, similar ${similar()}" }) { bad().isNotEmpty() && similar().isNotEmpty() }
        assertEquals(setOf(darkPhoto.path, blurredPhoto.path), bad())
        assertEquals(setOf(sharpPhoto.path, copyPhoto.path), similar())
        val dao = EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
        val (sharpItem, blurredItem) = listOf(sharpPhoto, blurredPhoto).map { dao.getItemByPath(it.path)!! }
        assertTrue(sharpItem.score > 0.9 && blurredItem.score < 0.1)
        assertEquals(now - 5_000, sharpItem.date)
        // The run left the controller STOPPED: the next run starts (and finds nothing left to analyze).
        assertEquals(ListenableWorker.Result.success(), runWorker(PhotoAnalyzerWorker::class.java))
    }

    /** A camera photo: a JPEG of [grays] with the time it was taken in its EXIF data. */
    private fun photo(file: File, grays: IntArray, takenAt: Long): File {
        file.outputStream().use {
            Bitmap.createBitmap(grays.map { Color.rgb(it, it, it) }.toIntArray(), SIZE, SIZE, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(takenAt))
            saveAttributes()
        }
        return file
    }

    private companion object {
        const val SIZE = 256
    }
}

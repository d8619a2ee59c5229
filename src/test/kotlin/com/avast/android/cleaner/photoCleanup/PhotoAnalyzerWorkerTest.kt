/*
 * Runs the photo analyzer's worker as WorkManager's default factory creates it, with pending photo
 * rows in the analyzer's database: the run goes past its first progress report (the row gets its
 * EXIF date mark, then the image analysis) and ends with the controller STOPPED, so the next run
 * can start; on OpenCV (the host's natives, see the README's test-host shadows) a blurred and a
 * sharp photo score apart and two near-copies taken seconds apart are stored as similar photos.
 */
package com.avast.android.cleaner.photoCleanup

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.Process
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAnalyzerWorkerTest {

    @Test
    fun aRunWithAPendingPhotoGoesPastItsProgressReportsAndEnds() {
        val app = startApp()
        val photo = File(app.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val dao = EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
        // Already synced with the media store; its EXIF date and the image analysis are pending.
        dao.insertItem(MediaDbItem(path = photo.path, mediaStoreAnalyzed = true))

        val worker = runWorker(app)

        val item = dao.getItemByPath(photo.path)!!
        assertEquals(-1L, item.date)
        assertTrue(item.cvAnalyzed)
        assertEquals(PhotoAnalyzerController.Status.STOPPED, worker.controller.status)
    }

    @Test
    fun aBlurredAndASharpPhotoScoreApartAndNearCopiesAreSimilar() {
        val app = startApp()
        val random = Random(7)
        // Sharp: gray 2-pixel blocks of random shade; its near-copy is a little brighter with one patch changed.
        val shades = IntArray(SIZE * SIZE / 4) { 30 + random.nextInt(196) }
        val sharp = IntArray(SIZE * SIZE) { i -> shades[i / SIZE / 2 * SIZE / 2 + i % SIZE / 2] }
        val nearCopy = IntArray(SIZE * SIZE) { i -> if (i / SIZE < 16 && i % SIZE < 16) 128 else sharp[i] + 8 }
        // Blurred: smooth shading without an edge.
        val blurred = IntArray(SIZE * SIZE) { i -> (128 + 60 * sin(i % SIZE / 40.0) * cos(i / SIZE / 40.0)).toInt() }
        val now = System.currentTimeMillis()
        val dao = EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
        val paths = listOf("sharp" to sharp, "copy" to nearCopy, "blurred" to blurred).mapIndexed { index, (name, grays) ->
            val file = File(app.filesDir, "$name.png")
            file.outputStream().use {
                Bitmap.createBitmap(grays.map { Color.rgb(it, it, it) }.toIntArray(), SIZE, SIZE, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // Taken 5 seconds apart, the copy last: the analyzer compares each photo with the one taken next.
            dao.insertItem(MediaDbItem(path = file.path, mediaStoreAnalyzed = true, date = now - listOf(5_000, 0, 10_000)[index]))
            file.path
        }

        runWorker(app)

        val (sharpItem, copyItem, blurredItem) = paths.map { dao.getItemByPath(it)!! }
        assertTrue(sharpItem.score > 0.9 && blurredItem.score < 0.1)
        val similar = EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.duplicatesSetDao.getAll()
        assertEquals(listOf(setOf(sharpItem.id, copyItem.id)), similar.map { it.photos.keys })
    }

    private fun startApp(): ProjectApp {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Without a scan the preparation would drop the rows; the run then analyzes what the database holds.
        app.settings.isPhotoAnalysisEnabled = false
        return app
    }

    private fun runWorker(app: ProjectApp): PhotoAnalyzerWorker {
        val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorkerWithDefaultFallback(app, PhotoAnalyzerWorker::class.java.name, params) as PhotoAnalyzerWorker
        val run = FutureTask { runBlocking { worker.doWork() } }
        Thread(run).apply { isDaemon = true }.start()
        // The main looper runs what the run posts to the main thread while the test waits.
        val deadline = System.currentTimeMillis() + 60_000
        while (!run.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        run.get(1, TimeUnit.SECONDS)
        return worker
    }

    private companion object {
        const val SIZE = 256
    }
}

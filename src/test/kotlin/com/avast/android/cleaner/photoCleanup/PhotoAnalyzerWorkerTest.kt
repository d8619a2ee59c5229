/*
 * Runs the photo analyzer's worker as WorkManager's default factory creates it, with one pending
 * photo row in the analyzer's database: the run goes past its first progress report (the row gets
 * its EXIF date mark, then the image analysis) and ends with the controller STOPPED, so the next
 * run can start.
 */
package com.avast.android.cleaner.photoCleanup

import android.app.AppOpsManager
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
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoAnalyzerWorkerTest {

    @Test
    fun aRunWithAPendingPhotoGoesPastItsProgressReportsAndEnds() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Without a scan the preparation would drop the row; the run then analyzes what the database holds.
        app.settings.isPhotoAnalysisEnabled = false
        val photo = File(app.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val dao = EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
        // Already synced with the media store; its EXIF date and the image analysis are pending.
        dao.insertItem(MediaDbItem(path = photo.path, mediaStoreAnalyzed = true))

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

        val item = dao.getItemByPath(photo.path)!!
        assertEquals(-1L, item.date)
        assertTrue(item.cvAnalyzed)
        assertEquals(PhotoAnalyzerController.Status.STOPPED, worker.controller.status)
    }
}

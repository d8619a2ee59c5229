/*
 * Optimizing photos as the stepper's last step starts it: a cleaner queue of the chosen
 * photos with the optimize operation, worked by the optimizer's foreground service. A large photo
 * gets a smaller optimized copy beside it and, with "delete originals" chosen, the original goes;
 * the service stops when the queue is done.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import java.io.File
import kotlinx.coroutines.delay
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesOptimizeServiceTest {

    @Test
    fun aLargePhotoIsReplacedByASmallerCopy() {
        grantAllFilesAccess()
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val photo = File(camera, "IMG_0001.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        val originalSize = photo.length()
        val cleaner = EntryPoints.get<AdviserEntryPoint>().getCleaner()
        val queue = cleaner.createQueue(FlowType.IMAGE_OPTIMIZE) {
            addItems(listOf(FileItem(photo, DirectoryItem(camera.path))), ImagesGroup::class, ImageOptimizeOperation::class,
                ImageOptimizeOperation.OptimizeRequest(ImageOptimizeOperation.ActionWithOriginalImages.DELETE, null))
        }

        // The stepper's start intent (ImagesOptimizeService.start), as the system hands it to the service.
        val started = Intent(testApp, ImagesOptimizeService::class.java).putExtra("cleaner_queue_id", queue.id)
        val service = Robolectric.buildService(ImagesOptimizeService::class.java, started).create().startCommand(0, 1).get()
        offMainThread { repeat(300) { if (!shadowOf(service).isStoppedBySelf) delay(100) } }

        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(camera.list()!!.toList().toString(), photo.exists())
        val optimized = camera.listFiles()!!.single()
        assertTrue(optimized.length() in 1 until originalSize)
    }

    @Test
    fun aTakenCopyNameInAFolderWithADotGetsANumberBesideThePhoto() {
        grantAllFilesAccess()
        val trip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Trip.2024").apply { mkdirs() }
        val photo = File(trip, "IMG_0001.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        File(trip, "IMG_0001_optimized.jpg").writeText("an earlier copy")
        val originalSize = photo.length()
        val cleaner = EntryPoints.get<AdviserEntryPoint>().getCleaner()
        val queue = cleaner.createQueue(FlowType.IMAGE_OPTIMIZE) {
            addItems(listOf(FileItem(photo, DirectoryItem(trip.path))), ImagesGroup::class, ImageOptimizeOperation::class,
                ImageOptimizeOperation.OptimizeRequest(ImageOptimizeOperation.ActionWithOriginalImages.DELETE, null))
        }

        val started = Intent(testApp, ImagesOptimizeService::class.java).putExtra("cleaner_queue_id", queue.id)
        val service = Robolectric.buildService(ImagesOptimizeService::class.java, started).create().startCommand(0, 1).get()
        offMainThread { repeat(300) { if (!shadowOf(service).isStoppedBySelf) delay(100) } }

        // The copy gets the next free name in the photo's own folder, not a new "Trip (2)" folder.
        assertTrue(shadowOf(service).isStoppedBySelf)
        val optimized = File(trip, "IMG_0001_optimized (2).jpg")
        assertTrue(trip.list()!!.toList().toString(), optimized.length() in 1 until originalSize)
    }
}

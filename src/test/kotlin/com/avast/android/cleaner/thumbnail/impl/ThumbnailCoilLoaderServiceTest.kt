/*
 * Thumbnails through the app's Coil loader (the service ProjectApp holds). A photo on the
 * storage comes back as a drawable thumbnail; a file kind with no preview gets the file-type icon
 * when the caller asks for no file thumbnail.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.thumbnail.DefaultFallback
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThumbnailCoilLoaderServiceTest {

    @Test
    fun aPhotoGetsAThumbnailAndAPlainFileItsTypeIcon() {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        val photo = File(dcim, "beach.png")
        photo.outputStream().use {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val notes = File(dcim, "notes.txt").apply { writeText("shopping list") }
        val folder = DirectoryItem(dcim.path)
        val loader = testApp.thumbnailLoaderService

        val thumbnail = offMainThread { loader.loadImage(testApp, FileItem(photo, folder), true, DefaultFallback) }
        assertNotNull(thumbnail)
        assertTrue(thumbnail!!.intrinsicWidth > 0)

        assertNotNull(offMainThread { loader.loadImage(testApp, FileItem(notes, folder), false, DefaultFallback) })
    }
}

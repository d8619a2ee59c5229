/*
 * Job 43: the media dashboard at its route, over the photos, videos and music that the storage
 * scan finds: the top segment counts each kind and its size, in figures drawn where the user sees
 * them (the screen goes to target/screens/media-dashboard.png), under the screen's own toolbar alone;
 * the photos, which the photo analyzer listed as larger than the screen, show on the optimizable
 * photos card with their count (drawn to media-dashboard-optimizable.png).
 */
package com.avast.android.cleaner.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.util.ConvertUtils
import java.io.File
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaDashboardFragmentTest {

    private fun put(folder: String, name: String, size: Int) =
        File(Environment.getExternalStoragePublicDirectory(folder), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** A photo of 1200 x 900 pixels, striped so that it takes room as a JPEG. */
    private fun photo(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name").apply {
        parentFile!!.mkdirs()
        val pixels = IntArray(1200 * 900) { Color.rgb(it % 1200 / 5, it / 1200 / 4, it * 7 % 256) }
        outputStream().use { Bitmap.createBitmap(pixels, 1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    @Test
    fun theTopSegmentCountsPhotosVideosAndMusicAndTheOptimizableCardShowsThePhotos() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.gallery", "Gallery")
            val photos = (1..5).map { photo("IMG_000$it.jpg") }
            EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
                .insertItems(photos.map { MediaDbItem(path = it.path, width = 1200, height = 900) })
            put(Environment.DIRECTORY_MOVIES, "trip.mp4", 300_000)
            put(Environment.DIRECTORY_MUSIC, "song.mp3", 90_000)

            val (main, screen) = openRoute(MediaDashboardRoute)
            assertTrue(screen is MediaDashboardFragment)
            val figures = listOf(5 to photos.sumOf { it.length() }, 1 to 300_000L, 1 to 90_000L).map { (count, size) -> "$count · ${ConvertUtils.formatSize(size)}" }
            val decor = main.window.decorView
            assertTrue("$figures in ${texts(decor)}", idleUntil { figures.all { shownText(decor, it)?.isSeen() == true } })
            val optimizable = main.findViewById<View>(R.id.media_dashboard_optimizable)
            assertTrue(idleUntil { optimizable.isSeen() })
            drawScreen(main, "media-dashboard.png")
            assertEquals("5", optimizable.findViewById<TextView>(R.id.first_text).text.toString())
            main.findViewById<View>(R.id.scroll_view).scrollTo(0, optimizable.top)
            drawScreen(main, "media-dashboard-optimizable.png")
            assertTrue(main.findViewById<View>(R.id.toolbar).isSeen())
            assertFalse(main.findViewById<View>(R.id.main_toolbar).isShown)
        }
    }
}

/*
 * The media dashboard at its route, over the photos, videos and music that the storage
 * scan finds: the top segment counts each kind and its size, in figures drawn where the user sees
 * them (the screen goes to target/screens/media-dashboard.png), under the screen's own toolbar alone;
 * the photos, which the photo analyzer listed as larger than the screen, show on the optimizable
 * photos card with their count (drawn to media-dashboard-optimizable.png). With photos in eight
 * folders, the dashboard's folders section shows on the first visit (media-dashboard-folders.png)
 * and its button opens the folders list, whose groups start collapsed; a tap on a folder header's
 * expand icon shows the folder's photos under it (folders-list*.png). The dashboard's view models
 * ask for the full scan at once, on threads of their own: one scan runs.
 */
package com.avast.android.cleaner.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.categoryItem.CategoryHeaderView
import com.avast.android.cleaner.view.recyclerview.CategoryGridItemView
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.DefaultScannerProgressCallbackImpl
import com.avast.android.cleanercore.scanner.StorageFixture
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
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

    @Test
    fun aFolderHeaderInTheFoldersListExpandsToItsPhotos() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val folders = listOf("Trips", "Family", "Garden", "Pets", "Food", "Cars", "Beach", "Snow")
            folders.forEachIndexed { index, folder ->
                (1..4).forEach { put(Environment.DIRECTORY_PICTURES, "$folder/IMG_000$it.jpg", 20_000 * (8 - index) + it) }
            }
            val (main, _) = openRoute(MediaDashboardRoute)
            val decor = main.window.decorView
            val showAll = testApp.getString(R.string.show_all_folders)
            val buttonShown = idleUntil { shownText(decor, showAll)?.isSeen() == true }
            assertTrue(texts(decor).toString(), buttonShown)
            main.findViewById<View>(R.id.scroll_view).scrollTo(0, main.findViewById<View>(R.id.media_dashboard_folders).top)
            drawScreen(main, "media-dashboard-folders.png")
            shownText(decor, showAll)!!.performClick()

            // Every group starts collapsed: the headers show, no photo does.
            val list = { main.findViewById<ViewGroup>(R.id.recycler_view) }
            val cells = { list()?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<CategoryGridItemView>() }.orEmpty() }
            val title = { texts(decor).firstOrNull { it.endsWith("/Trips/") }?.let { shownText(decor, it) } }
            val listShown = idleUntil { title()?.isSeen() == true }
            assertTrue(texts(decor).toString(), listShown)
            assertEquals(0, cells().size)
            drawScreen(main, "folders-list.png")

            // The user taps the expand icon beside the folder's title.
            val header = generateSequence<View>(title()) { it.parent as? View }.first { it is CategoryHeaderView } as ViewGroup
            val icon = generateSequence(listOf<View>(header)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().single { it is ImageView && it.isSeen() }
            val tapped = generateSequence(icon) { it.parent as? View }.takeWhile { it != header }.firstOrNull { it.isClickable }
            assertTrue("the expand icon sits in no view that takes a tap", tapped != null)
            tapped!!.performClick()
            assertTrue(idleUntil { cells().size == 4 && cells().all { it.isSeen() && it.top >= header.bottom } })
            drawScreen(main, "folders-list-expanded.png")
        }
    }

    @Test
    fun aFullScanAskedForOnSeveralThreadsAtOnceRunsOnce() {
        grantAllFilesAccess()
        put(Environment.DIRECTORY_PICTURES, "Trips/IMG_0001.jpg", 20_000)
        val scanner = EntryPoints.get<ScannerEntryPoint>()
        val (started, completed) = AtomicInteger() to AtomicInteger()
        scanner.getScanner().addProgressCallback(object : DefaultScannerProgressCallbackImpl() {
            override fun onPathScanned(path: String) { if (path == "fullScan") started.incrementAndGet() }
            override fun onFullScanCompleted() { completed.incrementAndGet() }
        })
        val go = CountDownLatch(1)
        (1..5).map { thread { go.await(); runBlocking { scanner.getScanUtils().fullScan() } } }.also { go.countDown() }.forEach { it.join() }
        StorageFixture.waitFor({ "$started started, $completed completed" }) { scanner.getScanUtils().isFullScanDone() && completed.get() == started.get() }
        assertEquals(1, started.get())
    }
}

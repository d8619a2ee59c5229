/*
 * Job 43: the media dashboard at its route, over the photos, videos and music that the storage
 * scan finds: the top segment counts each kind and its size, in figures drawn where the user sees
 * them (the screen goes to target/screens/media-dashboard.png), under the screen's own toolbar alone.
 */
package com.avast.android.cleaner.fragment

import android.os.Environment
import android.view.View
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
import com.avast.android.cleaner.util.ConvertUtils
import java.io.File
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

    @Test
    fun theTopSegmentCountsPhotosVideosAndMusic() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.gallery", "Gallery")
            put(Environment.DIRECTORY_DCIM, "Camera/a.jpg", 40_000)
            put(Environment.DIRECTORY_DCIM, "Camera/b.jpg", 60_000)
            put(Environment.DIRECTORY_MOVIES, "trip.mp4", 300_000)
            put(Environment.DIRECTORY_MUSIC, "song.mp3", 90_000)

            val (main, screen) = openRoute(MediaDashboardRoute)
            assertTrue(screen is MediaDashboardFragment)
            val figures = listOf(2 to 100_000L, 1 to 300_000L, 1 to 90_000L).map { (count, size) -> "$count · ${ConvertUtils.formatSize(size)}" }
            val decor = main.window.decorView
            assertTrue("$figures in ${texts(decor)}", idleUntil { figures.all { shownText(decor, it)?.isSeen() == true } })
            drawScreen(main, "media-dashboard.png")
            assertTrue(main.findViewById<View>(R.id.toolbar).isSeen())
            assertFalse(main.findViewById<View>(R.id.main_toolbar).isShown)
        }
    }
}

/*
 * The full-screen photo pager, opened as the photo list opens it (the photo's id and the
 * list's filter in the intent): it pages through the photos of the scanned category.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.content.Intent
import android.os.Environment
import androidx.viewpager2.widget.ViewPager2
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoDetailListActivityTest {

    @Test
    fun thePagerHoldsThePhotosOfTheCategory() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.gallery", "Gallery")
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            val photos = (1..3).map { File(camera, "IMG_000$it.jpg").apply { writeBytes(ByteArray(20_000 + it)) } }
            val intent = Intent(testApp, PhotoDetailListActivity::class.java)
                .putExtra("extra_item", photos[1].path)
                .putExtra("extra_filter_config", FilterEntryPoint.createConfig(FilterEntryPoint.PHOTOS))
            val activity = Robolectric.buildActivity(PhotoDetailListActivity::class.java, intent).setup().get()

            val pager = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view as? ViewPager2 } }
            assertTrue(idleUntil { (pager()?.adapter?.itemCount ?: 0) > 0 })
            assertEquals(3, pager()!!.adapter!!.itemCount)
        }
    }
}

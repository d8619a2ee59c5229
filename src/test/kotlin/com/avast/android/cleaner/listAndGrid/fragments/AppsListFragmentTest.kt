/*
 * Job 35: the collection lists, opened at their routes (through the trampoline to the filter
 * screen): the list of installed apps lists the apps installed on the device by their names, and
 * the photo list shows the scanned photos in its grid, a cell each. The battery usage list, whose
 * battery monitoring is off on a fresh install, turns it on and lists the apps.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openInstalledAppsList
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.view.ICategoryItemView
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsListFragmentTest {

    @Test
    fun theInstalledAppsListShowsTheApps() = withEulaAccepted {
        withPaidLicence {
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            openInstalledAppsList("Maps", "Radio")
            Unit
        }
    }

    @Test
    fun thePhotoListShowsAGridCellAPhoto() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            (1..2).forEach { File(camera, "IMG_100$it.jpg").writeBytes(ByteArray(20_000 + it)) }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
            assertTrue(idleUntil { main.window.decorView.count(ICategoryItemView::class.java) == 2 })
        }
    }

    @Test
    fun theBatteryUsageListTurnsBatteryMonitoringOnAndShowsTheApps() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            assertFalse(testApp.settings.isBatteryMonitoringNotificationEnabled)
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.BATTERY_USAGE))
            assertTrue(testApp.settings.isBatteryMonitoringNotificationEnabled)
            assertTrue(idleUntil { "Maps" in texts(main.window.decorView) })
        }
    }

    private fun View.count(type: Class<*>): Int = (if (type.isInstance(this)) 1 else 0) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { group.getChildAt(it).count(type) } } ?: 0)
}

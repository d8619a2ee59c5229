/*
 * Job 35: the collection lists, opened at their routes (through the trampoline to the filter
 * screen): the list of installed apps lists the apps installed on the device by their names, and
 * the photo list shows the scanned photos in its grid, a cell each with its thumbnail (drawn to
 * photo-grid.png), under the list's toolbar and a header of their count and size; a photo ticked
 * in its cell is deleted by the action sheet's Delete; a list that is empty for a reason shows the
 * empty state's button (the analysis switched off: Enable). The battery usage list, whose battery
 * monitoring is off on a fresh install, turns it on and lists the apps.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openInstalledAppsList
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ActionSheetButton
import com.avast.android.cleaner.view.recyclerview.CategoryGridItemView
import com.google.android.material.button.MaterialButton
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoSelectedInTheGridIsDeleted() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            val photos = listOf(Color.RED, Color.BLUE).mapIndexed { index, color ->
                File(camera, "IMG_100$index.png").apply {
                    outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
            val screen = main.window.decorView
            val cells = { screen.findViewById<ViewGroup>(R.id.recycler_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CategoryGridItemView>() } }
            // Each cell shows its photo's thumbnail.
            assertTrue(idleUntil { cells().size == 2 && cells().all { it.image.drawable != null } })
            drawScreen(main, "photo-grid.png")
            // The list has its own toolbar, and its header row gives the photos' count and size.
            assertTrue(screen.findViewById<View>(R.id.toolbar).isSeen())
            val header = screen.findViewById<View>(R.id.category_header_row)
            val size = testApp.getString(R.string.items_size, ConvertUtils.formatBytes(photos.sumOf { it.length() }))
            assertEquals(listOf(testApp.getString(R.string.header_items_count_and_size, 2, size)), texts(header))
            assertTrue(header.isSeen())

            // The user ticks the first cell, then taps Delete on the list's action sheet.
            val cell = cells().first()
            cell.findViewById<View>(com.avast.android.ui.R.id.checkbox_area).performClick()
            assertTrue(cell.findViewById<CheckBox>(com.avast.android.ui.R.id.checkbox).isChecked)
            drawScreen(main, "photo-grid-selected.png")
            val delete = screen.findViewById<ActionSheetButton>(R.id.file_action_third_button)
            assertTrue(texts(delete).contains("Delete"))
            delete.performClick()
            assertTrue(idleUntil { photos.count { it.exists() } == 1 })
        }
    }

    @Test
    fun theBadPhotosListWithTheAnalysisOffOffersToSwitchItOn() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            testApp.settings.isPhotoAnalysisEnabled = false
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.BAD_PHOTOS))
            val button = main.window.decorView.findViewById<MaterialButton>(R.id.list_grid_first_button)
            // The list's first button is the empty state's button, with its word.
            assertTrue(idleUntil { button.isShown })
            assertEquals(testApp.getString(com.avast.android.cleaner.translations.R.string.empty_state_enable), button.text.toString())
            button.performClick()
            assertTrue(testApp.settings.isPhotoAnalysisEnabled)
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
}

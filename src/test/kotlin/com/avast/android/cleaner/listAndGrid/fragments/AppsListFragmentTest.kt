/*
 * The collection lists, opened at their routes (through the trampoline to the filter
 * screen): the list of installed apps lists the apps installed on the device by their names, and
 * the photo list shows the scanned photos in its grid, a cell each with its thumbnail (drawn to
 * photo-grid.png), under the list's toolbar and a header of their count and size; a photo ticked
 * in its cell is deleted by the action sheet's Delete, and its tick brings the sheet's Optimize,
 * which opens the optimizer's stepper over that photo alone; a list that is empty for a reason
 * shows the empty state's button (the analysis switched off: Enable). The battery usage list,
 * whose battery monitoring is off on a fresh install, turns it on and lists the apps, each with its
 * saved drain and the header with their sum. Big apps' "Show all" lists only the apps over 50 MB, each with its
 * size; apps ticked in "All apps" are uninstalled from the list's action sheet, after the user
 * confirms, by the system's uninstall screen for each; apps ignored from the sheet of "Apps by
 * categories" leave it once they are unticked. Sleep mode (a premium user) lists the running
 * apps, not the stopped ones, and a ticked app is force stopped from its sheet (here the manual
 * way, in its detail screen); for a subscriber without premium who is due Pro for Free, Force
 * stop opens the Pro for Free choices, each row with its number, name and the count of ticked
 * apps. Big apps with no app over 50 MB is empty, and its "change filter" button opens the
 * filter drawer; so does the list's toolbar icon, whose words say it opens the filter, and
 * "Show all" chosen there lists the smaller apps; "over 50 MB" chosen again
 * empties the list, rows and sheet, until "Show all" brings them back. A size sort chosen in the
 * photo list's drawer keeps every photo. The file action sheet is not bound without its disabled
 * Optimize button, which the binding names.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainFinalValues
import com.avast.android.cleaner.databinding.ActionSheetMultipleFileActionBinding
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.drawnScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.openInstalledAppsList
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoicesFragment
import com.avast.android.cleaner.quickClean.screen.view.CategoryItemViewRow
import com.avast.android.cleaner.ui.databinding.ListCategoryBinding
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleaner.view.ActionSheetButton
import com.avast.android.cleaner.view.categoryItem.CategoryHeaderView
import com.avast.android.cleaner.view.recyclerview.CategoryGridItemView
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.forcestop.AutomaticForceStopActivity
import com.avast.android.ui.dialogs.InAppDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetDialog
import java.io.File
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    fun aPhotoSelectedInTheGridIsDeleted() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val photos = twoPhotos()
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
            val screen = main.window.decorView
            // Each cell shows its photo's thumbnail.
            assertTrue(idleUntil { cells(main).size == 2 && cells(main).all { it.image.drawable != null } })
            drawScreen(main, "photo-grid.png")
            // The list has its own toolbar, and its header row gives the photos' count and size.
            assertTrue(screen.findViewById<View>(R.id.toolbar).isSeen())
            val header = screen.findViewById<View>(R.id.category_header_row)
            val size = testApp.getString(R.string.items_size, ConvertUtils.formatBytes(photos.sumOf { it.length() }))
            assertEquals(listOf(testApp.getString(R.string.header_items_count_and_size, 2, size)), texts(header))
            assertTrue(header.isSeen())

            // The user ticks the first cell, then taps Delete on the list's action sheet.
            val cell = cells(main).first()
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
    fun aPhotoTickedInThePhotosListIsOptimizedFromTheSheet() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            twoPhotos()
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
            assertTrue(idleUntil { cells(main).size == 2 })
            // The sheet offers Optimize once the user ticks a photo.
            val optimize = main.window.decorView.findViewById<ActionSheetButton>(R.id.file_action_fourth_button)
            assertFalse(optimize.isShown)
            cells(main).first().findViewById<View>(com.avast.android.ui.R.id.checkbox_area).performClick()
            assertTrue(idleUntil { optimize.isSeen() })
            drawScreen(main, "photo-grid-optimize.png")
            // Its tap opens the optimizer's stepper over the ticked photo alone.
            optimize.performClick()
            val stepper = Robolectric.buildActivity(ImageOptimizerStepperActivity::class.java, nextStarted(ImageOptimizerStepperActivity::class.java)).setup().get()
            val count = stepper.findViewById<TextView>(R.id.image_optimizer_title)
            assertTrue(idleUntil { count.isSeen() && count.text.toString() == "1" })
            drawScreen(stepper, "photo-grid-optimizer.png")
            SelectedItemsContainer.clearSelection()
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
    fun theBatteryUsageListTurnsBatteryMonitoringOnAndShowsEachAppsDrain() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.music", "Music")
            // The daily drain results saved yesterday: over the last 7 days Maps took 6 % of the
            // battery, Music 2 %.
            val battery = EntryPoints.get<BatteryDrainEntryPoint>()
            offMainThread {
                with(battery.getDatabase().batteryDrainFinalValuesDao()) {
                    insert(BatteryDrainFinalValues("com.example.maps", TimeUtil.daysAgoMillis(2), 6.0, 1.0, 6.0))
                    insert(BatteryDrainFinalValues("com.example.music", TimeUtil.daysAgoMillis(2), 2.0, 1.0, 2.0))
                }
            }
            battery.getSettings().batteryDrainResultUpdateTime = TimeUtil.daysAgoMillis(1)
            assertFalse(testApp.settings.isBatteryMonitoringNotificationEnabled)
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.BATTERY_USAGE))
            assertTrue(testApp.settings.isBatteryMonitoringNotificationEnabled)
            assertTrue(idleUntil { rows(main).isNotEmpty() })
            drawScreen(main, "battery-usage.png")
            assertEquals(listOf(listOf("Maps", "6%"), listOf("Music", "2%")), rows(main).map { texts(it).filter(String::isNotEmpty) })
            assertHeader(main, "8%")
        }
    }

    @Test
    fun bigAppsShowAllListsOnlyTheAppsOver50MbWithTheirSizes() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val sizes = listOf("Notes" to 20L, "Maps" to 80L, "Radio" to 120L, "Photos" to 250L, "Games" to 430L)
            sizes.forEachIndexed { index, (label, megabytes) ->
                installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index, codeBytes = megabytes * 1_000_000)
            }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.LARGE_APPS))
            assertTrue(idleUntil { rows(main).isNotEmpty() })
            drawScreen(main, "big-apps.png")
            // The largest first, each with its size; the 20 MB app is left out.
            val big = sizes.filter { it.second > 50 }.sortedByDescending { it.second }
            assertEquals(big.map { (label, megabytes) -> listOf(label, ConvertUtils.formatSize(megabytes * 1_000_000)) }, rows(main).map { texts(it).filter(String::isNotEmpty) })
            assertHeader(main, ConvertUtils.formatSize(big.sumOf { it.second } * 1_000_000))
        }
    }

    @Test
    fun theFilterDrawerOpensFromTheEmptyStateAndTheToolbarAndItsShowOnlyChangesTheList() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            listOf("Notes" to 20L, "Maps" to 30L).forEachIndexed { index, (label, megabytes) ->
                installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index, codeBytes = megabytes * 1_000_000)
            }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.LARGE_APPS))
            val screen = main.window.decorView
            // No app is over 50 MB: Big apps is empty, and its button to change the filter opens the drawer.
            val button = screen.findViewById<MaterialButton>(R.id.list_grid_first_button)
            assertTrue(idleUntil { button.isShown })
            drawScreen(main, "big-apps-empty.png")
            assertEquals(testApp.getString(com.avast.android.cleaner.translations.R.string.empty_state_change_filter), button.text.toString())
            button.performClick()
            assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? SideSheetDialog)?.isShowing == true })
            ShadowDialog.getLatestDialog().dismiss()
            // The toolbar's navigation icon opens it too; there the user shows all sizes.
            val opener = drawerOpener(main)
            assertTrue(opener.isSeen())
            assertEquals(testApp.getString(R.string.filter_drawer_open), opener.contentDescription)
            opener.performClick()
            val drawer = ShadowDialog.getLatestDialog() as SideSheetDialog
            val showAll = testApp.getString(FilterShowOnly.SHOW_ALL.title)
            assertTrue(idleUntil { drawer.isShowing && shownText(drawer.window!!.decorView, showAll) != null })
            // The sheet scrolls down to its "show only" chips.
            val chip = shownText(drawer.window!!.decorView, showAll)!!
            chip.requestRectangleOnScreen(Rect(0, 0, chip.width, chip.height), true)
            assertTrue(idleUntil { chip.isSeen() && chip.getGlobalVisibleRect(Rect()) })
            chip.performClick()
            assertTrue(idleUntil { rows(main).size == 2 })
            drawScreen(drawer.window!!.decorView, "big-apps-drawer.png")
            // Over 50 MB again leaves nothing: the empty state replaces the rows and the sheet; Show all brings them back.
            val sheet = screen.findViewById<View>(R.id.action_sheet)
            shownText(drawer.window!!.decorView, testApp.getString(FilterShowOnly.SIZE_50_MB.title))!!.performClick()
            assertTrue(idleUntil { button.isShown && rows(main).none { it.isShown } && !sheet.isShown })
            drawScreen(main, "big-apps-empty-again.png")
            chip.performClick()
            assertTrue(idleUntil { rows(main).count { it.isSeen() } == 2 && sheet.isSeen() })
            drawer.dismiss()
            drawScreen(main, "big-apps-show-all.png")
            assertEquals(listOf("Maps", "Notes"), rows(main).map { texts(it).first() })
        }
    }

    @Test
    fun aSizeSortChosenInThePhotoListsDrawerKeepsEveryPhotoInSizeOrder() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            // The newest photo is the smallest, so the list's first order (by date) is not by size.
            val sizes = listOf(30_000, 10_000, 40_000, 20_000)
            sizes.forEachIndexed { index, size -> File(camera, "IMG_200$index.jpg").apply { writeBytes(ByteArray(size)); setLastModified(1_700_000_000_000L + index * 60_000L) } }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
            val titles = { cells(main).filter { it.isShown }.sortedWith(compareBy({ it.top }, { it.left })).map { texts(it).first() } }
            assertTrue(idleUntil { titles().size == sizes.size })
            drawerOpener(main).performClick()
            val drawer = ShadowDialog.getLatestDialog() as SideSheetDialog
            val size = testApp.getString(FilterSortingType.SIZE.title)
            assertTrue(idleUntil { drawer.isShowing && shownText(drawer.window!!.decorView, size) != null })
            shownText(drawer.window!!.decorView, size)!!.performClick()
            val bySize = sizes.sortedDescending().map { ConvertUtils.formatBytes(it.toLong()) }
            assertTrue(idleUntil { titles() == bySize })
            drawer.dismiss()
            drawScreen(main, "photos-by-size.png")
        }
    }

    @Test
    fun appsTickedInAllAppsAreUninstalledFromTheSheet() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            listOf("Maps", "Music", "Notes").forEachIndexed { index, label ->
                installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index)
            }
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.ALL_APPS))
            assertTrue(idleUntil { rows(main).size == 3 })
            installSystemScreens(Intent.ACTION_DELETE to "package")
            // The user ticks Maps and Music and taps the sheet's Uninstall, then confirms.
            rows(main).filter { texts(it).first() != "Notes" }.forEach { it.toggle() }
            // The sheet is built again for each tick; its buttons are laid out on the next frame.
            val uninstall = main.window.decorView.findViewById<ActionSheetButton>(R.id.app_action_fourth_button)
            assertTrue(idleUntil { uninstall.isSeen() })
            drawScreen(main, "all-apps-selected.png")
            uninstall.performClick()
            val list = currentScreen(main)!!.childFragmentManager.findFragmentById(R.id.fl_container)!!
            var dialog: InAppDialog? = null
            assertTrue(idleUntil { dialog = list.parentFragmentManager.fragments.filterIsInstance<InAppDialog>().firstOrNull(); dialog != null })
            val delete = testApp.getString(com.avast.android.cleaner.translations.R.string.dialog_button_delete)
            shownText(dialog!!.requireDialog().window!!.decorView, delete)!!.performClick()
            // The system's uninstall screen opens for each ticked app in turn; the user agrees.
            val uninstalled = mutableListOf<String?>()
            assertTrue(idleUntil {
                generateSequence { shadowOf(testApp).nextStartedActivity }.toList()
                    .filter { it.component?.className == CleanerWrapperActivity::class.java.name }
                    .forEach { wrapperIntent ->
                        val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, wrapperIntent).setup().get()
                        val target = shadowOf(wrapper).nextStartedActivityForResult?.intent ?: return@forEach
                        assertEquals(Intent.ACTION_DELETE, target.action)
                        uninstalled += target.data?.schemeSpecificPart
                        shadowOf(wrapper).receiveResult(target, Activity.RESULT_OK, null)
                    }
                uninstalled.size == 2
            })
            assertEquals(setOf("com.example.maps", "com.example.music"), uninstalled.toSet())
        }
    }

    @Test
    fun appsIgnoredFromTheSheetLeaveTheListOnceUnticked() = withEulaAccepted {
        withPaidLicence {
            withSettingsRestored {
                grantAllFilesAccess()
                listOf("Maps", "Music", "Notes").forEachIndexed { index, label ->
                    installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index)
                }
                // Apps by categories: the three apps stand in one category, which the user opens.
                val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.APPS_BY_CATEGORIES))
                assertTrue(idleUntil { if (rows(main).isEmpty()) openCategory(main); rows(main).size == 3 })
                // The user ticks Maps and Music and taps the sheet's Ignore; the app says both are ignored.
                val ticked = rows(main).filter { texts(it).first() != "Notes" }
                ticked.forEach { it.toggle() }
                val ignore = main.window.decorView.findViewById<ActionSheetButton>(R.id.app_action_third_button)
                assertTrue(idleUntil { ignore.isSeen() })
                ignore.performClick()
                val stored = testApp.resources.getQuantityString(com.avast.android.cleaner.translations.R.plurals.ignored_apps_toast, 2, 2)
                assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == stored })
                // Once the user unticks them, the list loads again (its category closed) without them.
                ticked.forEach { it.toggle() }
                assertTrue(idleUntil { rows(main).isEmpty() })
                assertTrue(idleUntil { if (rows(main).isEmpty()) openCategory(main); rows(main).isNotEmpty() })
                assertEquals(listOf("Notes"), rows(main).map { texts(it).first() })
                drawScreen(main, "apps-ignored.png")
            }
        }
    }

    @Test
    fun sleepModeListsTheRunningAppsAndATickedOneIsStopped() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            listOf("Maps", "Music", "Notes").forEachIndexed { index, label ->
                installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index)
            }
            // Notes is stopped already, so sleep mode has nothing to stop there.
            shadowOf(testApp.packageManager).getInternalMutablePackageInfo("com.example.notes").applicationInfo!!.flags = ApplicationInfo.FLAG_STOPPED
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.LONG_TERM_BOOST, bundleOf("boost_mode" to true)))
            assertTrue(idleUntil { rows(main).isNotEmpty() })
            drawScreen(main, "sleep-mode.png")
            assertEquals(setOf("Maps", "Music"), rows(main).map { texts(it).first() }.toSet())
            // The user ticks Maps and taps Force stop. The automatic stop asks for the accessibility
            // permission first; the user stops manually instead, and Maps' system detail screen opens.
            installSystemScreens(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package")
            rows(main).first { texts(it).first() == "Maps" }.toggle()
            shownText(main.window.decorView, testApp.getString(com.avast.android.cleaner.translations.R.string.force_stop))!!.performClick()
            val host = Robolectric.buildActivity(AutomaticForceStopActivity::class.java, nextStarted(AutomaticForceStopActivity::class.java)).setup().get()
            var dialog: InAppDialog? = null
            assertTrue(idleUntil { dialog = host.supportFragmentManager.fragments.filterIsInstance<InAppDialog>().firstOrNull(); dialog != null })
            dialog!!.requireDialog().findViewById<View>(com.avast.android.ui.R.id.negative_button).performClick()
            val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, nextStarted(CleanerWrapperActivity::class.java)).setup()
            assertEquals("package:com.example.maps", shadowOf(wrapper.get()).nextStartedActivityForResult.intent.dataString)
            // The user stops it there and comes back: the force stop's progress screen opens.
            shadowOf(testApp.packageManager).getInternalMutablePackageInfo("com.example.maps").applicationInfo!!.flags = ApplicationInfo.FLAG_STOPPED
            wrapper.pause().resume()
            @Suppress("DEPRECATION")
            assertTrue(nextStarted(MainActivity::class.java)!!.extras!!.get("extra_destination").toString().contains("stoppedApplicationCount=1"))
        }
    }

    @Test
    fun proForFreeChoicesForTwoAppsTickedInSleepModeShowTheirRows() = withEulaAccepted {
        withPaidLicence {
            withSettingsRestored {
                grantAllFilesAccess()
                // The subscriber's plan is no premium one, and the app was first started 40 days ago.
                testApp.settings.setFirstLaunchTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40))
                listOf("Maps", "Music").forEachIndexed { index, label ->
                    installTestPackage("com.example.${label.lowercase()}", label, Process.FIRST_APPLICATION_UID + 100 + index)
                }
                val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.LONG_TERM_BOOST, bundleOf("boost_mode" to true)))
                assertTrue(idleUntil { rows(main).size == 2 })
                rows(main).forEach { it.toggle() }
                shownText(main.window.decorView, testApp.getString(com.avast.android.cleaner.translations.R.string.force_stop))!!.performClick()
                val choices = { (currentScreen(main) as? ProForFreeSleepModeChoicesFragment)?.view?.let(::listRows).orEmpty() }
                // The screen's list stands in Compose, which lays it out as the screen is drawn.
                assertTrue(idleUntil { main.drawnScreen(); choices().size == 2 && choices().all { it.isSeen() } })
                drawScreen(main, "sleep-mode-pro-for-free.png")
                val names = listOf(com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_one_time_use_title, com.avast.android.cleaner.translations.R.string.p4f_upgrade_title)
                assertEquals(names.mapIndexed { index, name -> listOf("${index + 1}", testApp.getString(name)) }, choices().map { texts(it).take(2) })
                val count = testApp.resources.getQuantityString(com.avast.android.cleaner.translations.R.plurals.pro_for_free_item_count, 2, 2, "")
                assertTrue(choices().all { count in texts(it) })
            }
        }
    }

    @Test
    fun theFileActionSheetWithoutItsDisabledOptimizeButtonIsNotBound() {
        val sheet = LinearLayout(testApp)
        listOf(R.id.file_action_first_button, R.id.file_action_second_button, R.id.file_action_third_button,
            R.id.file_action_fourth_button, R.id.file_action_fifth_button, R.id.file_action_sixth_button)
            .forEach { sheet.addView(ActionSheetButton(testApp).apply { id = it }) }
        val error = assertThrows(NullPointerException::class.java) { ActionSheetMultipleFileActionBinding.bind(sheet) }
        assertEquals("Missing required view with ID: " + testApp.resources.getResourceName(R.id.btnOptimizeDisabled), error.message)
    }

    /** A red and a blue photo in the camera's folder. */
    private fun twoPhotos() = listOf(Color.RED, Color.BLUE).mapIndexed { index, color ->
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_100$index.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The list's toolbar icon, which opens the filter drawer. */
    private fun drawerOpener(main: MainActivity): ImageButton =
        main.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }.filterIsInstance<ImageButton>().single()

    private fun cells(main: MainActivity): List<CategoryGridItemView> =
        main.window.decorView.findViewById<ViewGroup>(R.id.recycler_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .filterIsInstance<CategoryGridItemView>()

    /** Taps the chevron of the list's one category, which opens it when closed. */
    private fun openCategory(main: MainActivity) {
        main.window.decorView.findViewById<ViewGroup>(R.id.recycler_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .filterIsInstance<CategoryHeaderView>().singleOrNull()
            ?.let { ListCategoryBinding.bind(it.getChildAt(0)).endViewContainer.performClick() }
    }

    private fun rows(main: MainActivity): List<CategoryItemViewRow> =
        main.window.decorView.findViewById<ViewGroup>(R.id.recycler_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .filterIsInstance<CategoryItemViewRow>()

    /** The item views of the first list in [view]. */
    private fun listRows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is ViewGroup -> (0 until view.childCount).flatMap { listRows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity of [type] that the app starts (others started before it are passed over). */
    private fun nextStarted(type: Class<*>): Intent? {
        var found: Intent? = null
        idleUntil { found = generateSequence { shadowOf(testApp).nextStartedActivity }.firstOrNull { it.component?.className == type.name }; found != null }
        return found
    }

    /** The list's header row gives the items' summary by the list's sort. */
    private fun assertHeader(main: MainActivity, summary: String) {
        val header = main.window.decorView.findViewById<View>(R.id.category_header_row)
        assertEquals(listOf(testApp.getString(com.avast.android.cleaner.translations.R.string.category_section_summary_format, summary)), texts(header))
    }
}

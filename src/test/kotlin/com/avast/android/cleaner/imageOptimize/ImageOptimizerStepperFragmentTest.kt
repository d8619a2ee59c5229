/*
 * The photo optimizer's stepper over a large photo the analyzer listed and the
 * user ticked, past its first step on the settings step (the photos' count over the steps, the
 * step's words and buttons), the settings screen that step's button opens, and the originals' step,
 * whose choice the user makes in its sheet: the optimizer opens with no uncaught exception on any
 * thread and keeps the choice in the app's settings. A run that keeps the originals shows its
 * progress screen, ends on the result screen and leaves the originals in the originals folder on
 * the storage, where they count as originals; its progress screen shows its title inside the window,
 * and an icon grows in where the ring was before the result. The compare screen shows its error
 * panel for a photo that cannot be read.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isInWindow
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenRoute
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation.ActionWithOriginalImages
import com.avast.android.ui.view.list.ActionRow
import java.io.File
import java.util.Collections
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageOptimizerStepperFragmentTest {

    private val camera get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

    /** A large photo the analyzer listed, ticked in the photos list, whose optimize action starts the stepper. */
    private fun openStepper(): ImageOptimizerStepperActivity {
        grantAllFilesAccess()
        installTestPackage("com.example.gallery", "Gallery")
        val photo = File(camera.apply { mkdirs() }, "IMG_0001.jpg")
        photo.outputStream().use { Bitmap.createBitmap(1700, 1300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
            .insertItems(listOf(MediaDbItem(path = photo.path, width = 1700, height = 1300)))
        SelectedItemsContainer.selectItem(photo.path)
        ImageOptimizerStepperActivity.start(Robolectric.buildActivity(Activity::class.java).get())
        val stepper = Robolectric.buildActivity(ImageOptimizerStepperActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
        repeat(100) { if (!stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<View>(R.id.first_button).isShown) settle(200) }
        return stepper
    }

    /** Taps the originals' choices, then the sheet's row that reads the given words. */
    private fun chooseForOriginals(stepper: ImageOptimizerStepperActivity, words: Int) {
        stepper.findViewById<TextView>(R.id.ι).performClick()
        settle(300)
        val sheet = stepper.supportFragmentManager.fragments.filterIsInstance<ImageOptimizerStepperBottomSheet>().single()
        val row = shownText(sheet.requireView(), stepper.getString(words))!!
        generateSequence<View>(row) { it.parent as? View }.first { it is ActionRow }.performClick()
        settle(300)
    }

    @Test
    fun theStepperAndItsSettingsShowTheirContent() = withSettingsRestored { afterEulaAccepted {
        withPaidLicence {
            // an exception thrown on a worker thread ends the app on a device; here it reaches the default handler
            val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
            val appHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }

            val stepper = openStepper()
            val settingsButton = { stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<TextView>(R.id.first_button) }
            drawScreen(stepper, "image_optimizer_stepper.png")
            SelectedItemsContainer.clearSelection()
            val count = stepper.findViewById<TextView>(R.id.image_optimizer_title)
            assertTrue(count.isSeen())
            assertEquals("1", count.text.toString())
            for (button in listOf(settingsButton(), stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<TextView>(R.id.second_button))) {
                assertTrue(button.text.isNotBlank() && button.isSeen())
            }

            settingsButton().performClick()
            val settings = Robolectric.buildActivity(ImageOptimizerSettingsActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            drawScreen(settings, "image_optimizer_settings.png")
            for (id in listOf(R.id.seek_bar, R.id.first_text, R.id.second_text, R.id.first_setting, R.id.second_setting)) {
                assertTrue(settings.resources.getResourceEntryName(id), settings.findViewById<View>(id).isSeen())
            }

            // "Continue" moves on to the originals' step, which offers its choices
            stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<View>(R.id.second_button).performClick()
            settle(300)
            drawScreen(stepper, "image_optimizer_stepper_originals.png")
            val choices = stepper.findViewById<TextView>(R.id.ι)
            assertTrue(choices.text.isNotBlank() && choices.isSeen())

            // the user deletes the originals (the sheet's row that says so); the choice is kept for the next run
            chooseForOriginals(stepper, R.string.image_optimizer_step3_remove_original)
            stepper.findViewById<ScrollView>(R.id.scroll_view).apply { scrollTo(0, getChildAt(0).height - height) }
            drawScreen(stepper, "image_optimizer_stepper_originals_chosen.png")
            Thread.setDefaultUncaughtExceptionHandler(appHandler)
            assertEquals(emptyList<Throwable>(), uncaught.toList())
            val appSettings = EntryPoints[AdviserEntryPoint::class].getAppSettingsService()
            assertEquals(ActionWithOriginalImages.DELETE.key, appSettings.optimizerActionWithOriginals)
        }
    } }

    @Test
    fun aRunKeepingTheOriginalsShowsItsProgressAndEndsOnTheResultScreen() = withSettingsRestored { afterEulaAccepted {
        withPaidLicence {
            val stepper = openStepper()
            SelectedItemsContainer.clearSelection()
            stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<View>(R.id.second_button).performClick()
            settle(300)
            chooseForOriginals(stepper, R.string.image_optimizer_step3_keep_original)
            shownText(stepper.window.decorView, stepper.getString(R.string.action_optimize))!!.performClick()

            // the stepper opens the run's progress screen in the main activity
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
            assertTrue("${currentScreen(main)}", currentScreen(main) is ImagesOptimizingProgressFragment)
            drawScreen(main, "image_optimizer_progress.png")
            // its title shows inside the window; at the run's end an icon grows in where the ring was, before the result
            val title = shownText(main.window.decorView, stepper.getString(R.string.image_optimizer_stepper_title))
            assertTrue("$title", title != null && title.isSeen() && title.isInWindow())
            val icon = main.findViewById<ImageView>(R.id.progressIcon)
            StorageFixture.waitFor({ currentScreen(main) }) { icon.isSeen() && icon.alpha == 1f && icon.scaleX == 1f && icon.isInWindow() }
            drawScreen(main, "image_optimizer_progress_end.png")
            StorageFixture.waitFor({ currentScreen(main) }) { currentScreen(main) is ResultScreenFragment }
            drawScreen(main, "image_optimizer_result.png")
            // the run counts the photo as optimized, though its original went to a folder made after the scan
            val route by currentScreen(main)!!.routeArg<ResultScreenRoute>()
            assertEquals(1, EntryPoints[AdviserEntryPoint::class].getCleaner().getResult(route.cleanerQueueId).successfulItems.size)

            // the original stands in the originals' album on the storage, the optimized copy in its place
            val album = File(Environment.getExternalStorageDirectory(), "Pictures/${testApp.getString(R.string.app_folder_name)} Originals")
            val original = File(album, "IMG_0001.jpg")
            assertTrue(album.list()?.toList().toString(), original.exists())
            assertEquals(listOf("IMG_0001_optimized.jpg"), camera.list()!!.toList())
            // a new scan counts it among the optimized photos' originals
            val scanner = EntryPoints.get<ScannerEntryPoint>().getScanner()
            offMainThread { scanner.reset(); scanner.storageScan() }
            assertEquals(listOf(original.path), scanner.getGroup(OptimizedOriginalImagesGroup::class.java).items.map { (it as FileItem).file.path })
        }
    } }

    @Test
    fun theCompareScreenShowsItsErrorPanelForAPhotoThatCannotBeRead() {
        grantAllFilesAccess()
        val broken = File(testApp.cacheDir, "IMG_0002.jpg").apply { writeBytes(ByteArray(4096) { (it * 31).toByte() }) }
        val compare = Robolectric.buildActivity(ImageCompareDetailActivity::class.java).setup().get()
        ViewModelProvider(compare)[ImageOptimizerPreviewViewModel::class.java].originalResultData.value =
            ImageOptimizerPreviewViewModel.ImageOptimizePreviewResult.fromFile(broken)
        // the original's preview (the screen's second)
        val flipper = compare.findViewById<View>(R.id.second_preview).findViewById<ViewFlipper>(R.id.view_flipper)
        assertTrue(idleUntil { flipper.isShown && flipper.currentView.id == R.id.preview_error })
    }
}

/*
 * Job 45's screens: the photo optimizer's stepper over a large photo the analyzer listed and the
 * user ticked, past its first step on the settings step (the photos' count over the steps, the
 * step's words and buttons), the settings screen that step's button opens, and the originals' step,
 * whose choice the user makes in its sheet: the optimizer opens with no uncaught exception on any
 * thread and keeps the choice in the app's settings.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.subscription.settle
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

    @Test
    fun theStepperAndItsSettingsShowTheirContent() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.gallery", "Gallery")
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            val photo = File(camera, "IMG_0001.jpg")
            photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            EntryPoints.get<PhotoAnalyzerEntryPoint>().photoAnalyzerDatabaseHelper.mediaDbItemDao
                .insertItems(listOf(MediaDbItem(path = photo.path, width = 4000, height = 3000)))

            // an exception thrown on a worker thread ends the app on a device; here it reaches the default handler
            val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
            val appHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }

            // the photo ticked in the photos list, whose optimize action starts the stepper
            SelectedItemsContainer.selectItem(photo.path)
            ImageOptimizerStepperActivity.start(Robolectric.buildActivity(Activity::class.java).get())
            val stepper = Robolectric.buildActivity(ImageOptimizerStepperActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
            val settingsButton = { stepper.findViewById<View>(R.id.image_optimizer_stepper).findViewById<TextView>(R.id.first_button) }
            repeat(100) { if (!settingsButton().isShown) settle(200) }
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
            choices.performClick()
            settle(300)
            val sheet = stepper.supportFragmentManager.fragments.filterIsInstance<ImageOptimizerStepperBottomSheet>().single()
            val removeOriginals = shownText(sheet.requireView(), stepper.getString(R.string.image_optimizer_step3_remove_original))!!
            generateSequence<View>(removeOriginals) { it.parent as? View }.first { it is ActionRow }.performClick()
            settle(300)
            stepper.findViewById<ScrollView>(R.id.scroll_view).apply { scrollTo(0, getChildAt(0).height - height) }
            drawScreen(stepper, "image_optimizer_stepper_originals_chosen.png")
            Thread.setDefaultUncaughtExceptionHandler(appHandler)
            assertEquals(emptyList<Throwable>(), uncaught.toList())
            val appSettings = EntryPoints[AdviserEntryPoint::class].getAppSettingsService()
            assertEquals(ActionWithOriginalImages.DELETE.key, appSettings.optimizerActionWithOriginals)
        }
    }
}

/*
 * Quick clean as the user runs it: the screen opened through its route scans the storage the test
 * filled and lists the empty folders it found, on a card that holds its checkbox, texts and
 * chevron side by side (drawn to target/screens); its clean button opens the cleaning progress
 * screen, which runs the queue (the system's clearing of the app caches is confirmed), the folders
 * are gone and the result screen that follows reports them, is drawn and counts its figures up;
 * the clean is recorded once among the cleaned items. A category of single files switched on in
 * the settings (temporary files) draws its rows; a row the user ticks (its name drawn) is
 * selected, its card shows the selected size as it shows the total, and once the files-to-review
 * dialog is confirmed the file is cleaned, on the screen opened through its route and on the one
 * the home screen's Quick Clean card opens. A download's row, and a screenshot's (its category
 * switched on), shows its name, size and checkbox inside the window, and a tap on the checkbox
 * cleans that file only. After a clean the result screen opens the NPS survey when it is due.
 */
package com.avast.android.cleaner.quickClean.screen

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.os.storage.StorageManager
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.avast.android.cleaner.quickClean.R
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeTexts
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installSystemScreens
import com.avast.android.cleaner.main.isComposeTextEnabled
import com.avast.android.cleaner.main.isInWindow
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.openHomeScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.nps.NPSSurveyFragment
import com.avast.android.cleaner.progress.cleaning.CleaningProgressFragment
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.screen.view.CategoryItemViewRow
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanCategoryCard
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanCategoryItemViewRow
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsFragment
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsRoute
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenViewModel
import com.avast.android.cleaner.result.util.ResultSettings
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.DataSectionView
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.IntentAppsCacheGroup
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.ui.dialogs.InAppDialog
import java.io.File
import java.time.Duration
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out all its rows; drawn as a device draws.
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickCleanFragmentTest {

    @Test
    fun quickCleanDeletesTheEmptyFoldersAndTheResultScreenReportsThem() {
        StorageFixture.grantAllFilesAccess()
        val empty = listOf("Documents/old", "Documents/older").map { File(StorageFixture.root, it).apply { mkdirs() } }
        val kept = StorageFixture.write("Documents/notes.txt", 10)
        // The download folder (which the scan makes sure of) is not empty either.
        StorageFixture.write("Download/ticket.pdf", 10)

        withEulaAccepted { withPaidLicence {
            installSystemScreens(StorageManager.ACTION_CLEAR_APP_CACHE to null)
            val (main, screen) = openRoute(QuickCleanRoute())
            assertTrue("$screen", screen is QuickCleanFragment)
            val title = testApp.getString(com.avast.android.cleaner.translations.R.string.empty_folders_group_name)
            StorageFixture.waitFor({ texts(screen!!.requireView()) }) { texts(screen!!.requireView()).contains(title) }
            // The folders' card: its checkbox, then its title, then its chevron, in one row.
            shadowOf(Looper.getMainLooper()).idle()
            drawScreen(main, "quick-clean.png")
            val card = views(screen!!.requireView()).filterIsInstance<QuickCleanCategoryCard>().single { findByText(it, title) != null }
            val (box, name, chevron) = listOf(card.findViewById(R.id.categoryCheckBox), findByText(card, title)!!, card.findViewById<View>(R.id.categoryArrow))
                .map { view -> view to Rect().also { view.getDrawingRect(it); card.offsetDescendantRectToMyCoords(view, it) } }
            assertTrue("$box $name $chevron", listOf(box, name, chevron).all { it.first.isSeen() } &&
                box.second.right <= name.second.left && name.second.right <= chevron.second.left && chevron.second.top < name.second.bottom)

            clean(main, screen)
            StorageFixture.waitFor { currentScreen(main) is ResultScreenFragment }
            // The result screen's view model sets its result after the screen opens.
            val results = ViewModelProvider(currentScreen(main)!!)[ResultScreenViewModel::class.java]
            StorageFixture.waitFor { results.getUiState().value.result != null }

            empty.forEach { assertFalse(it.path, it.exists()) }
            assertTrue(kept.exists())
            val result = results.getUiState().value.result!!
            assertTrue(result.items.all { it.isSuccess })
            assertEquals(empty.map { it.name }.toSet(), result.items.filter { it.groupClass == EmptyFoldersGroup::class }.map { it.name }.toSet())
            assertEquals(listOf(IntentAppsCacheGroup::class), result.items.map { it.groupClass }.filter { it != EmptyFoldersGroup::class })
            // The result screen draws its cards (Compose lays them out as it draws), the summary link
            // with its icon too.
            val summaryLink = testApp.getString(com.avast.android.cleaner.translations.R.string.resultSummaryTitle)
            val resultView = currentScreen(main)!!.requireView()
            val bitmap = Bitmap.createBitmap(resultView.width, resultView.height, Bitmap.Config.ARGB_8888)
            assertTrue(main.composeTexts().toString(), idleUntil { resultView.draw(Canvas(bitmap)); summaryLink in main.composeTexts() })
            // Past the count-ups (the second starts 0.6 s after the first), both figures show a
            // value in its unit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            listOf("ResultScreen.FreeSpace", "ResultScreen.CleanedSpace").forEach { tag ->
                val (value, unit) = texts(resultView.findViewWithTag<DataSectionView>(tag))
                assertTrue("$tag: $value $unit", value.isNotEmpty() && unit.endsWith("B"))
            }
            // The clean is recorded once among the cleaned items: one summary row, which has no category.
            val summaries = {
                SQLiteDatabase.openDatabase(testApp.getDatabasePath("cleaner.db").path, null, SQLiteDatabase.OPEN_READONLY)
                    .use { DatabaseUtils.longForQuery(it, "SELECT COUNT(*) FROM CleanedItem WHERE categoryId IS NULL", null) }
            }
            StorageFixture.waitFor { summaries() > 0 }
            Thread.sleep(500)
            assertEquals(1L, summaries())
        } }
    }

    @Test
    fun afterACleanTheResultScreenOpensTheNpsSurveyWhenItIsDue() {
        StorageFixture.grantAllFilesAccess()
        File(StorageFixture.root, "Documents/old").mkdirs()
        withEulaAccepted { withPaidLicence {
            // Due: the app was first launched 8 days ago and the result screen was shown twice before.
            testApp.settings.setFirstLaunchTime(System.currentTimeMillis() - 8 * DateUtils.DAY_IN_MILLIS)
            offMainThread { ResultSettings(testApp).screenShowCounter.set(2) }
            installSystemScreens(StorageManager.ACTION_CLEAR_APP_CACHE to null)
            val (main, screen) = openRoute(QuickCleanRoute())
            val title = testApp.getString(com.avast.android.cleaner.translations.R.string.empty_folders_group_name)
            StorageFixture.waitFor({ texts(screen!!.requireView()) }) { texts(screen!!.requireView()).contains(title) }
            clean(main, screen!!)
            StorageFixture.waitFor({ currentScreen(main) }) { currentScreen(main) is NPSSurveyFragment }
            // The survey opens over the result screen.
            val host = main.supportFragmentManager.findFragmentById(com.avast.android.cleaner.R.id.nav_host_fragment) as NavHostFragment
            assertEquals(ResultScreenFragment::class.java.name, (host.navController.previousBackStackEntry?.destination as? FragmentNavigator.Destination)?.className)
            shadowOf(Looper.getMainLooper()).idle()
            drawScreen(main, "result-nps-survey.png")
        } }
    }

    @Test
    fun aTickedTemporaryFileIsCleanedOnceTheFilesToReviewDialogIsConfirmed() {
        StorageFixture.grantAllFilesAccess()
        val temporary = StorageFixture.write("Download/session.tmp", 2048)
        withEulaAccepted { withPaidLicence { withCategoryShown(QuickCleanCategoryEnum.TEMPORARY_FILES) {
            val (main, screen) = openRoute(QuickCleanRoute())
            tickAndClean(main, screen!!, temporary)
        } } }
    }

    @Test
    fun aTemporaryFileTickedAfterTheHomeScreenCardsButtonIsCleaned() {
        StorageFixture.grantAllFilesAccess()
        val temporary = StorageFixture.write("Download/draft.tmp", 2048)
        withSettingsRestored { afterEulaAccepted { withPaidLicence { withCategoryShown(QuickCleanCategoryEnum.TEMPORARY_FILES) {
            val main = openHomeScreen()
            // The home screen scans a few seconds after it shows; once done, the user taps the card's button.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            StorageFixture.waitFor { EntryPoints.get<ScannerEntryPoint>().getScanUtils().isFullScanDone() }
            val button = testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_card_button)
            StorageFixture.waitFor({ main.composeTexts() }) { runCatching { main.isComposeTextEnabled(button) }.getOrDefault(false) }
            main.clickComposeText(button)
            StorageFixture.waitFor({ currentScreen(main) }) { currentScreen(main) is QuickCleanFragment }
            tickAndClean(main, currentScreen(main)!!, temporary)
        } } } }
    }

    @Test
    fun aTickedDownloadShowsItsNameAndSizeAndIsTheOnlyOneCleaned() {
        StorageFixture.grantAllFilesAccess()
        val ticket = StorageFixture.write("Download/ticket.pdf", 180_000)
        val letter = StorageFixture.write("Download/letter.docx", 900_000)
        withEulaAccepted { withPaidLicence {
            tickRowAndCleanOnly(ticket, letter, "quick-clean-downloads.png")
        } }
    }

    /**
     * The user cleans: the cleaning progress screen runs the queue and shows it as a quick clean;
     * the app caches are cleared by the system, which asks the user first; the user agrees.
     */
    private fun clean(main: MainActivity, screen: Fragment) {
        val clean = testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_clean_button)
        findByText(screen.requireView(), clean)!!.performClick()
        var wrapperIntent: Intent? = null
        StorageFixture.waitFor {
            wrapperIntent = generateSequence { shadowOf(testApp).nextStartedActivity }
                .firstOrNull { it.component?.className == CleanerWrapperActivity::class.java.name }
            wrapperIntent != null
        }
        val progress = currentScreen(main)
        assertTrue("$progress", progress is CleaningProgressFragment)
        val progressTitle = testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_scan_full_system_scan_title)
        assertTrue(texts(progress!!.requireView()).contains(progressTitle))
        val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, wrapperIntent).setup().get()
        val confirm = shadowOf(wrapper).nextStartedActivityForResult.intent
        assertEquals(StorageManager.ACTION_CLEAR_APP_CACHE, confirm.action)
        shadowOf(wrapper).receiveResult(confirm, Activity.RESULT_OK, null)
    }

    @Test
    fun aTickedScreenshotShowsItsNameAndCheckboxInsideTheWindowAndIsTheOnlyOneCleaned() {
        StorageFixture.grantAllFilesAccess()
        val (shot, kept) = listOf("Screenshot_1.png", "Screenshot_2.png").map { name ->
            File(StorageFixture.root, "Pictures/Screenshots/$name").apply {
                parentFile!!.mkdirs()
                outputStream().use { Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 110, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        withEulaAccepted { withPaidLicence { withCategoryShown(QuickCleanCategoryEnum.SCREENSHOTS) {
            tickRowAndCleanOnly(shot, kept, "quick-clean-screenshots.png")
        } } }
    }

    /**
     * Quick Clean lists the file's row with its thumbnail (drawn to target/screens): its name and size
     * are shown beside its checkbox, inside the window; the user taps the checkbox, which selects the
     * file and not the other one, and the clean removes the file only.
     */
    private fun tickRowAndCleanOnly(file: File, other: File, screenName: String) {
        val (main, screen) = openRoute(QuickCleanRoute())
        val row = { views(screen!!.requireView()).filterIsInstance<CategoryItemViewRow>().firstOrNull { findByText(it, file.name) != null } }
        StorageFixture.waitFor({ texts(screen!!.requireView()) }) { row() != null }
        // once its thumbnail (the photo, or a file-type picture) is loaded
        StorageFixture.waitFor { row()!!.findViewById<ImageView>(com.avast.android.ui.R.id.idLargeThumbnail).drawable != null }
        shadowOf(Looper.getMainLooper()).idle()
        drawScreen(main, screenName)
        val shown = listOf(file.name, ConvertUtils.formatSize(file.length())).map { findByText(row()!!, it)!! } + row()!!.compoundButton
        assertTrue(texts(row()!!).toString(), shown.all { it.isSeen() && it.isInWindow() })
        // The user taps the middle of the checkbox.
        val box = row()!!.compoundButton
        val (x, y) = IntArray(2).also { box.getLocationInWindow(it) }.map { it.toFloat() }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x + box.width / 2, y + box.height / 2, 0))
        }
        val viewModel = ViewModelProvider(screen!!)[QuickCleanViewModel::class.java]
        val selected = { viewModel.selectedItemsById.values.map { it.groupItem.name } }
        StorageFixture.waitFor(selected) { file.name in selected() }
        assertFalse(other.name in selected())
        cleanConfirmed(main, screen, file)
        assertTrue(other.exists())
    }

    /** Runs block with a category switched on in the Quick Clean settings (the store outlives a test). */
    private fun withCategoryShown(category: QuickCleanCategoryEnum, block: () -> Unit) {
        val (_, settingsScreen) = openRoute(QuickCleanSettingsRoute)
        val visible = (settingsScreen as QuickCleanSettingsFragment).settings.getCategoryVisibility(category)
        offMainThread { visible.set(true) }
        try {
            block()
        } finally {
            offMainThread { visible.set(false) }
        }
    }

    /**
     * An additional category opens with its rows: the file's row is drawn; the user ticks it (drawn
     * to target/screens), and clean asks first to review the files of an additional category; the
     * user confirms.
     */
    private fun tickAndClean(main: MainActivity, screen: Fragment, file: File) {
        val rows = { views(screen.requireView()).filterIsInstance<QuickCleanCategoryItemViewRow>() }
        val nameShown = { rows().singleOrNull()?.let { findByText(it, file.name) } != null }
        StorageFixture.waitFor({ texts(screen.requireView()) }, nameShown)
        shadowOf(Looper.getMainLooper()).idle()
        val row = rows().single()
        val viewModel = ViewModelProvider(screen)[QuickCleanViewModel::class.java]
        val selected = { viewModel.selectedItemsById.values.map { it.groupItem.name } }
        assertFalse(row.isChecked || file.name in selected())
        row.toggle()
        // The row is checked once the selection is set and the row bound anew.
        StorageFixture.waitFor({ selected() }) { file.name in selected() && rows().singleOrNull()?.isChecked == true }
        // Its category's card counts it as selected, the selected size formatted as the total is; the
        // row, bound anew for the tick (its texts are set once the last-cleaned value is read), shows the name.
        val category = testApp.getString(QuickCleanCategoryEnum.TEMPORARY_FILES.titleResId)
        assertTrue(idleUntil {
            views(screen.requireView()).filterIsInstance<QuickCleanCategoryCard>().any {
                findByText(it, category) != null && texts(it).any { text -> text.startsWith("1/") } && "2.05 kB/2.05 kB" in texts(it)
            } && nameShown()
        })
        drawScreen(main, "quick-clean-ticked-${file.name}.png")
        // The row shows the file's name: seen, and drawn (the row's pixels under it are not one plain colour).
        val ticked = rows().single()
        val name = findByText(ticked, file.name)!!
        val drawn = Bitmap.createBitmap(ticked.width, ticked.height, Bitmap.Config.ARGB_8888).also { ticked.draw(Canvas(it)) }
        val at = Rect().also { name.getDrawingRect(it); ticked.offsetDescendantRectToMyCoords(name, it) }
        assertTrue(name.isSeen() && (at.left until at.right).flatMap { x -> (at.top until at.bottom).map { drawn.getPixel(x, it) } }.distinct().size > 1)
        cleanConfirmed(main, screen, file)
    }

    /** The user cleans; clean asks first to review the files of an additional category; the user confirms and the file is gone. */
    private fun cleanConfirmed(main: MainActivity, screen: Fragment, file: File) {
        findByText(screen.requireView(), testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_clean_button))!!.performClick()
        var dialog: InAppDialog? = null
        StorageFixture.waitFor { dialog = screen.parentFragmentManager.fragments.filterIsInstance<InAppDialog>().firstOrNull(); dialog != null }
        val confirm = testApp.getString(com.avast.android.cleaner.translations.R.string.size_dialog_positive_button)
        findByText(dialog!!.requireDialog().window!!.decorView, confirm)!!.performClick()
        StorageFixture.waitFor({ currentScreen(main) }) { !file.exists() }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }
}

/*
 * Quick clean as the user runs it: the screen opened through its route scans the storage the
 * test filled, lists the empty folders it found, its clean button runs the cleaning progress
 * screen, the folders are gone and the result screen that follows reports them.
 */
package com.avast.android.cleaner.quickClean.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.progress.withPaidLicence
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenViewModel
import com.avast.android.cleanercore.scanner.StorageFixture
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out all its rows.
@Config(qualifiers = "w411dp-h2400dp")
class QuickCleanFragmentTest {

    @Test
    fun quickCleanDeletesTheEmptyFoldersAndTheResultScreenReportsThem() {
        StorageFixture.grantAllFilesAccess()
        val empty = listOf("Documents/old", "Documents/older").map { File(StorageFixture.root, it).apply { mkdirs() } }
        val kept = StorageFixture.write("Documents/notes.txt", 10)
        // The download folder (which the scan makes sure of) is not empty either.
        StorageFixture.write("Download/ticket.pdf", 10)

        withEulaAccepted { withPaidLicence {
            val (main, screen) = openRoute(QuickCleanRoute())
            assertTrue("$screen", screen is QuickCleanFragment)
            val title = testApp.getString(com.avast.android.cleaner.translations.R.string.empty_folders_group_name)
            StorageFixture.waitFor({ texts(screen!!.requireView()) }) { texts(screen!!.requireView()).contains(title) }

            val clean = testApp.getString(com.avast.android.cleaner.translations.R.string.quick_clean_clean_button)
            findByText(screen!!.requireView(), clean)!!.performClick()
            StorageFixture.waitFor { currentScreen(main) is ResultScreenFragment }

            empty.forEach { assertFalse(it.path, it.exists()) }
            assertTrue(kept.exists())
            val result = ViewModelProvider(currentScreen(main)!!)[ResultScreenViewModel::class.java].getUiState().value.result!!
            assertEquals(empty.map { it.name }.toSet(), result.successfulItems.map { it.groupItem.name }.toSet())
        } }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }
}

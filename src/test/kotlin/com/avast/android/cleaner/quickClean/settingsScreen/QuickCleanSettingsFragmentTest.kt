/*
 * Quick clean settings as the user changes them: the screen opened through its route lists the
 * categories, and the switch of one that is hidden by default (temporary files) makes it visible
 * in the quick clean settings store.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleanercore.scanner.StorageFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out all its rows.
@Config(qualifiers = "w411dp-h2400dp")
class QuickCleanSettingsFragmentTest {

    @Test
    fun theSwitchOfAHiddenCategoryMakesItVisible() {
        withEulaAccepted { withPaidLicence {
            val (_, screen) = openRoute(QuickCleanSettingsRoute)
            assertTrue("$screen", screen is QuickCleanSettingsFragment)
            val visible = (screen as QuickCleanSettingsFragment).settings.getCategoryVisibility(QuickCleanCategoryEnum.TEMPORARY_FILES)
            assertFalse(runBlocking { visible.get() })
            try {
                val title = testApp.getString(QuickCleanCategoryEnum.TEMPORARY_FILES.titleResId)
                StorageFixture.waitFor({ texts(screen.requireView()) }) { rowWithTitle(screen.requireView(), title) != null }

                // The row shows the stored value first; then the user taps it.
                shadowOf(Looper.getMainLooper()).idle()
                rowWithTitle(screen.requireView(), title)!!.performClick()
                StorageFixture.waitFor { runBlocking { visible.get() } }
            } finally {
                // The settings store outlives a test.
                runBlocking { visible.set(false) }
            }
        } }
    }

    /** The list row (a direct child of the list) that shows the title. */
    private fun rowWithTitle(view: View, title: String): View? {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ViewGroup && view is androidx.recyclerview.widget.RecyclerView && hasText(child, title)) return child
                rowWithTitle(child, title)?.let { return it }
            }
        }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}

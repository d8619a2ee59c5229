/*
 * The automatic cleaning settings as the category row opens them (the category's tab first).
 * The downloads tab lists the file kinds; ticking one stores it for the automatic clean.
 */
package com.avast.android.cleaner.autoclean.settings

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.ui.view.list.CheckBoxRow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoCleanSettingsActivityTest {

    private fun rows(view: View): List<CheckBoxRow> = when (view) {
        is CheckBoxRow -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tickingAFileKindInTheDownloadsTabStoresIt() = withEulaAccepted {
        withPaidLicence {
            AutoCleanSettingsActivity.start(testApp, bundleOf("initial_tab_index" to AutoCleanCategory.DOWNLOADS.ordinal))
            val activity = Robolectric.buildActivity(AutoCleanSettingsActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
            val images = testApp.getString(com.avast.android.cleaner.R.string.as_settings_category_images)
            var row: CheckBoxRow? = null
            for (attempt in 1..50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                row = rows(activity.window.decorView).firstOrNull { images in texts(it) }
                if (row != null) break
                Thread.sleep(100)
            }
            assertTrue(texts(activity.window.decorView).toString(), row != null)
            assertFalse(row!!.isChecked)
            assertFalse(testApp.settings.autoCleanDownloads.contains("image"))

            row!!.isChecked = true
            assertTrue(testApp.settings.autoCleanDownloads.contains("image"))
        }
    }
}

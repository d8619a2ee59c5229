/*
 * The advanced issues screen of a finished quick clean: its deep clean card offers the apps'
 * hidden caches by their size, and its summary row counts the items the cleaning went through and
 * opens their result summary.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryFragment
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvancedIssuesFragmentTest {

    @Test
    fun theSummaryRowCountsTheCleanedItemsAndOpensTheirSummary() {
        StorageFixture.grantAllFilesAccess()
        StorageFixture.write("Download/a.tmp", 100)
        StorageFixture.write("Download/b.log", 100)
        installTestPackage("com.example.maps", "Maps", cacheBytes = 300_000)
        val items = StorageFixture.runScannerService().scanner.getGroup(TemporaryFilesGroup::class.java).items
        val queue = EntryPoints[AdviserEntryPoint::class].getCleaner().createQueue(FlowType.QUICK_CLEAN) {
            addItems(items, TemporaryFilesGroup::class, FileDeleteOperation::class)
        }
        queue.execute(true)

        withEulaAccepted { withPaidLicence {
            val (main, screen) = openRoute(AdvancedIssuesRoute(queue.id))
            assertTrue("$screen", screen is AdvancedIssuesFragment)
            val label = testApp.resources.getQuantityString(com.avast.android.cleaner.translations.R.plurals.advanced_issues_action_row_label, 2, 2)
            StorageFixture.waitFor { findByText(screen!!.requireView(), label) != null }
            // The app's cache folder counts its bytes and a folder's own size.
            val deepClean = testApp.getString(com.avast.android.cleaner.translations.R.string.advanced_issues_deep_clean_title, ConvertUtils.formatSize(300_000 + FS.EMPTY_DIR_SIZE))
            StorageFixture.waitFor { findByText(screen!!.requireView(), deepClean) != null }

            clickableParent(findByText(screen!!.requireView(), label)!!).performClick()
            StorageFixture.waitFor { currentScreen(main) is ResultSummaryFragment }
        } }
    }

    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickableParent(view: View): View = if (view.hasOnClickListeners()) view else clickableParent(view.parent as View)
}

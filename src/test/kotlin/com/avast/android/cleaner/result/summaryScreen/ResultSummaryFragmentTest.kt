/*
 * The result summary of a cleaning whose queue had a failing operation: the empty folder that
 * got a file after the scan is checked again and refused (nothing cleaned, no failure card), the
 * queue goes on past it, and the junk file it deleted lands in the summary's success card, drawn
 * with the card's and the file's names beside their icons (target/screens). A card tapped closed
 * and open again composes anew, and its row and its file's still announce list positions 0 and 1.
 */
package com.avast.android.cleaner.result.summaryScreen

import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCardStyle
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryItemCard
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.clickComposeText
import com.avast.android.cleaner.main.composeRowIndexes
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.isComposeTextSized
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import java.io.File
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultSummaryFragmentTest {

    // Compose's main-thread work still queued when a case ends would be dropped with the looper's
    // queue and never run again in this process, so each case leaves the main thread idle.
    @After
    fun leaveTheMainThreadIdle() = settle()

    @Test
    fun theQueueGoesOnPastTheRefusedFolderAndTheSummaryListsTheDeletedJunk() {
        StorageFixture.grantAllFilesAccess()
        val junk = StorageFixture.write("Download/crash.log", 500)
        val folder = File(StorageFixture.root, "Documents/drafts").apply { mkdirs() }
        StorageFixture.write("Documents/keep.pdf", 10)
        val scanner = StorageFixture.runScannerService().scanner
        val temporary = scanner.getGroup(TemporaryFilesGroup::class.java).items
        val empty = scanner.getGroup(EmptyFoldersGroup::class.java).items
        assertEquals(listOf("drafts"), empty.map { it.name })
        File(folder, "new.txt").writeText("since the scan")

        val cleaner = EntryPoints[AdviserEntryPoint::class].getCleaner()
        val queue = cleaner.createQueue(FlowType.QUICK_CLEAN) {
            addItems(empty, EmptyFoldersGroup::class, FileDeleteOperation::class)
            addItems(temporary, TemporaryFilesGroup::class, FileDeleteOperation::class)
        }
        val result = queue.execute(true)
        assertFalse(junk.exists())
        assertTrue(folder.exists())
        val refused = result.items.single { it.name == "drafts" }
        assertEquals(CommonFailReason.UNKNOWN, refused.failReason)
        assertTrue(refused.isNothingCleaned)

        withEulaAccepted { withPaidLicence {
            val (main, screen) = openRoute(ResultSummaryRoute(queue.id))
            assertTrue("$screen", screen is ResultSummaryFragment)
            val state = ViewModelProvider(screen!!)[ResultSummaryViewModel::class.java].uiState
            StorageFixture.waitFor { state.value.categories.isNotEmpty() }
            val cards = state.value.categories.associate { card ->
                card.style to card.items.map { (it as ResultSummaryItemCard.CleanedItem).title }
            }
            // The folder freed nothing, which the summary does not list as a failure.
            assertEquals(mapOf(ResultSummaryCardStyle.SUCCESS to listOf("crash.log")), cards)
            // Compose lays the rows out as it draws.
            val category = state.value.categories.single().title
            assertTrue(idleUntil { drawScreen(main, "result-summary.png"); listOf(category, "crash.log").all { main.isComposeTextSized(it) } })
        } }
    }

    @Test
    fun aCardTappedClosedAndOpenAgainKeepsTheListPositions() {
        StorageFixture.grantAllFilesAccess()
        StorageFixture.write("Download/crash.log", 500)
        val temporary = StorageFixture.runScannerService().scanner.getGroup(TemporaryFilesGroup::class.java).items
        val queue = EntryPoints[AdviserEntryPoint::class].getCleaner().createQueue(FlowType.QUICK_CLEAN) {
            addItems(temporary, TemporaryFilesGroup::class, FileDeleteOperation::class)
        }
        queue.execute(true)

        withEulaAccepted { withPaidLicence {
            val (main, screen) = openRoute(ResultSummaryRoute(queue.id))
            val state = ViewModelProvider(screen!!)[ResultSummaryViewModel::class.java].uiState
            StorageFixture.waitFor { state.value.categories.isNotEmpty() }
            val category = state.value.categories.single().title
            val fileShown = { drawScreen(main, "result-summary-tapped.png"); main.isComposeTextSized("crash.log") }
            assertTrue(idleUntil(fileShown))
            main.clickComposeText(category)
            assertTrue(idleUntil { !fileShown() })
            main.clickComposeText(category)
            assertTrue(idleUntil(fileShown))
            assertEquals(listOf(0, 1), main.composeRowIndexes())
        } }
    }
}

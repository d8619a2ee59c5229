/*
 * The analysis screen as the app opens it: its route starts the analysis worker in WorkManager,
 * the worker runs the flow's scan to the end, and the progress screen, whose circle and title are
 * drawn once they have faded in (target/screens), then opens the flow's own route (here quick
 * clean's).
 */
package com.avast.android.cleaner.progress.analysis

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.progress.R
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.util.ScanState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalysisFragmentTest {

    @Test
    fun theWorkerRunsTheScanAndTheProgressScreenOpensTheFlowsRoute() {
        StorageFixture.grantAllFilesAccess()
        val flow = QuickCleanAnalysisFlow()
        withEulaAccepted { withPaidLicence {
            val (main, _) = openRoute(AnalysisRoute(flow))
            // The entry animations end 1.4 s in; the screen moves on only after them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
            val progress = currentScreen(main)!!.requireView()
            val title = progress.findViewById<TextView>(R.id.title)
            drawScreen(main, "analysis-progress.png")
            assertTrue(progress.findViewById<View>(R.id.progressCircle).isSeen() && title.isSeen() && title.text.isNotBlank())
            StorageFixture.waitFor { currentScreen(main) is QuickCleanFragment }
            assertEquals(ScanState.Done, flow.progressFlow.value)
            StorageFixture.waitFor {
                WorkManager.getInstance(testApp).getWorkInfosForUniqueWork(AnalysisWorkerUtil.WORK_NAME).get()
                    .single().state == WorkInfo.State.SUCCEEDED
            }
        } }
    }
}

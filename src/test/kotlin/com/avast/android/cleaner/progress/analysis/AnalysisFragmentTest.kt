/*
 * The analysis screen as the app opens it: its route starts the analysis worker in WorkManager,
 * the worker runs the flow's scan to the end, and the progress screen then opens the flow's own
 * route (here quick clean's).
 */
package com.avast.android.cleaner.progress.analysis

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.util.ScanState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalysisFragmentTest {

    @Test
    fun theWorkerRunsTheScanAndTheProgressScreenOpensTheFlowsRoute() {
        StorageFixture.grantAllFilesAccess()
        val flow = QuickCleanAnalysisFlow()
        withEulaAccepted { withPaidLicence {
            val (main, _) = openRoute(AnalysisRoute(flow))
            StorageFixture.waitFor { currentScreen(main) is QuickCleanFragment }
            assertEquals(ScanState.Done, flow.progressFlow.value)
            StorageFixture.waitFor {
                WorkManager.getInstance(testApp).getWorkInfosForUniqueWork(AnalysisWorkerUtil.WORK_NAME).get()
                    .single().state == WorkInfo.State.SUCCEEDED
            }
        } }
    }
}

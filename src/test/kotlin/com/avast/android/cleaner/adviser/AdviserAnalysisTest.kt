/*
 * The tips analysis as the app runs it: its analysis route scans the storage and runs the
 * advisers, then opens the tips screen; four documents of 8 MB in all in the download folder make
 * the downloads advice. A feed card's analysis action reaches MainActivity, which opens that analysis.
 */
package com.avast.android.cleaner.adviser

import android.content.Intent
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleanercore.adviser.advices.DownloadsAdvice
import com.avast.android.cleanercore.scanner.StorageFixture
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdviserAnalysisTest {

    @Test
    fun theTipsAnalysisAdvisesTheDownloads() {
        StorageFixture.grantAllFilesAccess()
        (1..4).forEach { StorageFixture.write("Download/report$it.pdf", 2_000_000) }
        val manager = EntryPoints[AdviserEntryPoint::class].getAdviserManager()

        withEulaAccepted { withPaidLicence {
            val (main, _) = openRoute(AnalysisRoute(AnalysisFlowEnum.TIPS))
            StorageFixture.waitFor { currentScreen(main) is AdviserFragment }
        } }
        assertNotNull(manager.getAdvice(DownloadsAdvice::class.java))
    }

    @Test
    fun theFeedsAnalysisActionOpensTheTipsAnalysis() = withEulaAccepted { withPaidLicence {
        shadowOf(testApp).checkActivities(true)
        testApp.startActivity(Intent("avast.cleaner.intent.action.ANALYSIS_FEED")
            .setPackage(testApp.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(testApp).nextStartedActivity).create()
        val analysis = shadowOf(testApp).nextStartedActivity
        assertEquals(MainActivity::class.java.name, analysis.component!!.className)
        @Suppress("DEPRECATION")
        val destination = analysis.extras!!.get("extra_destination").toString()
        assertTrue(destination, destination.contains(AnalysisRoute(AnalysisFlowEnum.TIPS).toString()))
    } }
}

/*
 * The tips analysis as the app runs it: its analysis route scans the storage and runs the
 * advisers, then opens the tips screen; four documents of 8 MB in all in the download folder make
 * the downloads advice; five installed apps that were never opened make an apps-list tip (unused
 * apps) and a single-app tip (the least used app), and the tips list draws them; the downloads tip
 * shows its header over its texts and its worded button under them, the single-app tip the app's
 * icon, and the least-used tip of a never-opened app its no-data text. Of five apps used for a
 * while in the last weeks, the least used one's tip shows its time of use (3m). A feed card's
 * analysis action reaches MainActivity, which opens that analysis.
 */
package com.avast.android.cleaner.adviser

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.addUsage
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.shownText
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.TimeUtil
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
import org.robolectric.annotation.GraphicsMode
import com.avast.android.cleaner.translations.R as TranslationsR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdviserAnalysisTest {

    @Test
    fun theTipsAnalysisAdvisesTheDownloadsAndTheApps() {
        grantAllFilesAccess()
        (1..4).forEach { StorageFixture.write("Download/report$it.pdf", 2_000_000) }
        val iconColour = 0xFF1E88E5.toInt()
        listOf("Maps", "Radio", "Camera", "Notes", "Music").forEach {
            installTestPackage("com.example.${it.lowercase()}", it)
            shadowOf(testApp.packageManager).setApplicationIcon("com.example.${it.lowercase()}",
                BitmapDrawable(testApp.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(iconColour) }))
        }
        val manager = EntryPoints[AdviserEntryPoint::class].getAdviserManager()

        withEulaAccepted { withPaidLicence {
            val list = openTips("tips-unused-apps.png")
            val shown = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).itemViewType }
            assertTrue("$shown", R.layout.tip_apps_list_card in shown)
            assertTrue("$shown", R.layout.tip_single_app_card in shown)
            assertEquals(testApp.getString(TranslationsR.string.single_app_dialog_grey_bar_no_data), leastUsedTipText(list))
            val downloads = list.getChildAt(shown.indexOf(R.layout.tip_simple_advice_card)) as android.view.ViewGroup
            val (header, texts, button) = listOf(R.id.feedCardTop, R.id.cardContent, R.id.actionButton).map { id ->
                Rect().also { downloads.findViewById<View>(id).getDrawingRect(it); downloads.offsetDescendantRectToMyCoords(downloads.findViewById(id), it) }
            }
            val word = downloads.findViewById<android.widget.TextView>(R.id.actionButton)
            assertTrue("$header $texts $button", header.bottom <= texts.top && texts.bottom <= button.top && word.isSeen() && word.text.isNotBlank())
            val icon = list.getChildAt(shown.indexOf(R.layout.tip_single_app_card)).findViewById<android.widget.ImageView>(R.id.cardIcon)
            StorageFixture.waitFor { icon.drawable is BitmapDrawable }
            val drawn = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
            assertEquals(iconColour, drawn.getPixel(icon.width / 2, icon.height / 2))
        } }
        assertNotNull(manager.getAdvice(DownloadsAdvice::class.java))
    }

    @Test
    fun theLeastUsedTipShowsTheTimeTheAppWasUsed() {
        grantAllFilesAccess()
        mapOf("Maps" to 3, "Radio" to 20, "Camera" to 40, "Notes" to 60, "Music" to 90).forEach { (name, minutes) ->
            installTestPackage("com.example.${name.lowercase()}", name)
            addUsage("com.example.${name.lowercase()}", TimeUtil.daysAgoMillis(2), minutes)
        }
        withEulaAccepted { withPaidLicence {
            val list = openTips("tips-least-used-app.png")
            assertEquals(testApp.getString(TranslationsR.string.least_used_single_app_info, "3m"), leastUsedTipText(list))
        } }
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

    /** The tips analysis run from its route; its list, laid out tall enough for every card, is drawn. */
    private fun openTips(png: String): RecyclerView {
        val (main, _) = openRoute(AnalysisRoute(AnalysisFlowEnum.TIPS))
        StorageFixture.waitFor { currentScreen(main) is AdviserFragment }
        val list = currentScreen(main)!!.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        drawScreen(list, png)
        return list
    }

    /** The text of the least-used app's tip, told by its badge. */
    private fun leastUsedTipText(list: RecyclerView): String {
        val badge = testApp.getString(TranslationsR.string.least_used_single_app_badge)
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .single { shownText(it, badge) != null }
        return card.findViewById<TextView>(R.id.cardDescription).text.toString()
    }
}

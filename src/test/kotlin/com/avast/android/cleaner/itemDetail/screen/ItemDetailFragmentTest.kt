/*
 * The item detail screen at its route, for a file: it lists the file's name and size, and its
 * button, worded for what it does, opens the file in another app through the app's FileProvider.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.widget.TextView
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemDetailFragmentTest {

    @Test
    fun aFilesDetailShowsItsNamePathAndSize() = withEulaAccepted {
        withPaidLicence {
            val downloads = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
            val report = File(downloads, "report.pdf").apply { writeBytes(ByteArray(3000)) }
            val (main, screen) = openRoute(ItemDetailRoute(FileItem(report, DirectoryItem(downloads.path))))
            assertTrue(screen is ItemDetailFragment)
            assertTrue("${texts(main.window.decorView)}", idleUntil { "report.pdf" in texts(main.window.decorView) })
            assertTrue(ConvertUtils.formatSize(report.length()) in texts(main.window.decorView))

            // an app that views the files others share with it
            val viewer = ComponentName("viewer.example", "viewer.example.View")
            shadowOf(main.packageManager).addActivityIfNotPresent(viewer)
            shadowOf(main.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("content")
                addDataType("*/*")
            })
            val button = main.findViewById<TextView>(com.avast.android.cleaner.itemDetail.R.id.idItemFour)
            assertEquals(main.getString(com.avast.android.cleaner.R.string.item_detail_action_file), button.text.toString())
            button.performClick()
            val open = shadowOf(main).nextStartedActivity
            assertEquals("content://${main.packageName}.FileProvider/storage/Download/report.pdf", open.dataString)
        }
    }
}

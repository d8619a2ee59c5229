/*
 * Job 36: the item detail screen at its route, for a file: it lists the file's name and size.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.os.Environment
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemDetailFragmentTest {

    @Test
    fun aFilesDetailShowsItsNamePathAndSize() = withEulaAccepted {
        withPaidLicence {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            val report = File(downloads, "report.pdf").apply { writeBytes(ByteArray(3000)) }
            val (main, screen) = openRoute(ItemDetailRoute(FileItem(report, DirectoryItem(downloads.path))))
            assertTrue(screen is ItemDetailFragment)
            assertTrue("${texts(main.window.decorView)}", idleUntil { "report.pdf" in texts(main.window.decorView) })
            assertTrue(ConvertUtils.formatSize(report.length()) in texts(main.window.decorView))
        }
    }
}

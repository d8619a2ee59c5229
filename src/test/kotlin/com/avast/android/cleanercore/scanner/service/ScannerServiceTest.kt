/*
 * The scan engine as the app runs it: ScannerService (from the manifest) runs a full scan of the
 * storage the test fills, the junk it made lands in TemporaryFilesGroup, and the debug expire
 * broadcast (ScannerExpireReceiver) makes the next check drop the results.
 */
package com.avast.android.cleanercore.scanner.service

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.avast.android.cleanercore.scanner.ScannerExpireReceiver
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScannerServiceTest {

    @Test
    fun fullScanFindsTheJunkAndTheExpireBroadcastDropsTheResults() {
        // All-files access, as the storage permission screen grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val root = Environment.getExternalStorageDirectory()
        File(root, "Download").mkdirs()
        File(root, "Download/session.tmp").writeText("x".repeat(2048))
        File(root, "Download/notes.txt").writeText("keep")

        val intent = Intent(RuntimeEnvironment.getApplication(), ScannerService::class.java)
            .putExtra("EXTRA_ACTION", ScannerService.ACTION_SCAN)
        val service = runScan(intent)
        val scanner = service.scanner

        val junk = scanner.getGroup(TemporaryFilesGroup::class.java).items.map { it.name }
        assertEquals(listOf("session.tmp"), junk)
        assertTrue(scanner.isFullyScannedValidated)
        assertFalse(ScannerService.scanInProgress)

        // The debug command's receiver backdates the timers: the next check resets the results.
        ScannerExpireReceiver().onReceive(RuntimeEnvironment.getApplication(),
            Intent("com.avast.android.cleaner.EXPIRE_SCANNER"))
        assertFalse(scanner.isFullyScannedValidated)
    }

    private fun runScan(intent: Intent): ScannerService {
        val controller = Robolectric.buildService(ScannerService::class.java, intent).create()
        controller.startCommand(0, 1)
        // The IntentService works on its own looper; run it, then the main looper's callbacks.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }
}

/*
 * The scan engine as the app runs it: ScannerService (from the manifest) runs a full scan of the
 * primary storage the test fills, the junk it made lands in TemporaryFilesGroup, and the debug
 * command's receiver (ScannerExpireReceiver) makes the next check drop the results.
 */
package com.avast.android.cleanercore.scanner.service

import android.content.Intent
import com.avast.android.cleanercore.scanner.ScannerExpireReceiver
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScannerServiceTest {

    @Test
    fun fullScanFindsTheJunkAndTheExpireBroadcastDropsTheResults() {
        StorageFixture.grantAllFilesAccess()
        // A device has been up for a while; Robolectric's clock starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        StorageFixture.write("Download/session.tmp", 2048)
        StorageFixture.write("Download/notes.txt", 4)

        val scanner = StorageFixture.runScannerService().scanner

        val junk = scanner.getGroup(TemporaryFilesGroup::class.java).items.map { it.name }
        assertEquals(listOf("session.tmp"), junk)
        assertTrue(scanner.isFullyScannedValidated)
        assertFalse(ScannerService.scanInProgress)

        // The debug command's receiver backdates the timers: the next check resets the results.
        ScannerExpireReceiver().onReceive(RuntimeEnvironment.getApplication(),
            Intent("com.avast.android.cleaner.EXPIRE_SCANNER"))
        assertFalse(scanner.isFullyScannedValidated)
    }
}

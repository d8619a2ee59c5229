/*
 * The cleaning queue as the app runs it: the junk a full scan found goes into a queue of
 * FileDeleteOperation, CleanerService (from the manifest) executes it, the files are gone from
 * the storage and the cleaner's result counts them and their bytes.
 */
package com.avast.android.cleanercore

import android.content.Intent
import android.os.Looper
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore2.operation.FileDeleteOperation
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

@RunWith(RobolectricTestRunner::class)
class CleanerServiceTest {

    @Test
    fun theQueuedJunkIsDeletedAndCounted() {
        StorageFixture.grantAllFilesAccess()
        val junk = listOf(StorageFixture.write("cache.log", 1000), StorageFixture.write("Download/._draft", 1000))
        val kept = StorageFixture.write("Download/photo.jpg", 4)
        val app = RuntimeEnvironment.getApplication()

        val scanner = StorageFixture.runScannerService().scanner
        val items = scanner.getGroup(TemporaryFilesGroup::class.java).items
        assertEquals(setOf("cache.log", "._draft"), items.map { it.name }.toSet())

        val service = Robolectric.buildService(CleanerService::class.java).create()
        val cleaner = service.get().cleaner
        val queue = cleaner.createQueue("test") {
            addItems(items, TemporaryFilesGroup::class, FileDeleteOperation::class)
        }
        service.withIntent(Intent(app, CleanerService::class.java)
            .putExtra(CleanerService.EXTRA_QUEUE_ID, queue.id)
            .putExtra(CleanerService.EXTRA_FORCE_RUN, true)).startCommand(0, 1)
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idle() }
        shadowOf(Looper.getMainLooper()).idle()

        // the cleaner stores the queue's result from a coroutine of its own once the run is done
        StorageFixture.waitFor { cleaner.isQueueFinished(queue.id) }
        junk.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(kept.exists())
        val result = cleaner.getResult(queue.id)
        assertEquals(2, result.successfulItems.size)
        assertEquals(2000L, result.byteCountCleared)
    }
}

/*
 * Rules of the app's cleaner queues: a queue runs once (running it again, even forced, hands back
 * the first result without touching the storage again), junk in a folder named "data" on the
 * storage is deleted like any other, and an unknown queue id is refused.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleanerQueueTest {

    private val cleaner get() = EntryPoints[AdviserEntryPoint::class].getCleaner()

    @Test
    fun aQueueRunsOnce() {
        StorageFixture.grantAllFilesAccess()
        val junk = StorageFixture.write("Download/a.tmp", 100)
        val items = StorageFixture.runScannerService().scanner.getGroup(TemporaryFilesGroup::class.java).items
        val queue = cleaner.createQueue("once") { addItems(items, TemporaryFilesGroup::class, FileDeleteOperation::class) }

        val first = queue.execute(false)
        // The same path again: a second run would delete it.
        junk.writeBytes(ByteArray(100))
        val second = queue.execute(true)

        assertSame(first, second)
        assertTrue(junk.exists())
        assertEquals(100L, first.cleanedSpace)
    }

    @Test
    fun junkInAFolderNamedDataIsDeleted() {
        StorageFixture.grantAllFilesAccess()
        val junk = StorageFixture.write("Download/data/a.tmp", 100)
        val items = StorageFixture.runScannerService().scanner.getGroup(TemporaryFilesGroup::class.java).items
        val result = cleaner.createQueue("data") { addItems(items, TemporaryFilesGroup::class, FileDeleteOperation::class) }
            .execute(false)

        assertFalse(junk.exists())
        assertEquals(100L, result.cleanedSpace)
    }

    @Test(expected = QueueNotFoundException::class)
    fun anUnknownQueueIsRefused() {
        cleaner.getQueue(Int.MAX_VALUE)
    }
}

/*
 * The cloud uploader, started by the app while it is in front, goes foreground and takes
 * the first queued file; when the network is gone it stops before handing the file to the cloud
 * service, keeps it queued and leaves the "paused" notification.
 */
package com.avast.android.cleanercore.cloud.service

import android.app.NotificationManager
import android.net.ConnectivityManager
import androidx.core.app.NotificationCompat
import androidx.room.Room
import com.avast.android.cleaner.di.entryPoints.CloudEntryPoint
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.nps.NPSSurveyRoute
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.internal.CleanerDatabase
import com.avast.android.cleanercore.internal.queuedb.CloudQueueDb
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudUploaderServiceTest {

    @Test
    fun withoutANetworkTheUploaderPausesAndKeepsTheFileQueued() = withEulaAccepted {
        // the test host runs every test in one process, where the app-state tracker still follows an
        // earlier test's app: it follows this one's activities, as in a new process
        AppStateService::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        AppStateService.initialize()
        openRoute(NPSSurveyRoute)
        val cloud = ComponentHolder.findAppComponent(CloudEntryPoint::class)!!.injectionMap[CloudEntryPoint::class] as CloudEntryPoint
        val queue = cloud.getCloudItemQueue()
        val photo = File(testApp.filesDir, "holiday.jpg").apply { writeBytes(ByteArray(2048)) }
        queue.addItem(UploadableFileItem(FileItem(photo, DirectoryItem(photo.parentFile!!.name)), CloudStorage.DROPBOX, null))
        shadowOf(testApp.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()

        CloudUploaderService.startService(testApp)
        val start = shadowOf(testApp).nextStartedService
        assertEquals(CloudUploaderService::class.java.name, start.component!!.className)
        Robolectric.buildService(CloudUploaderService::class.java, start).create().startCommand(0, 1)
        repeat(30) { if (CloudUploaderService.getState() != CloudUploaderService.State.STOPPING) settle(100) }
        // the uploader's thread leaves the notification
        val manager = shadowOf(testApp.getSystemService(NotificationManager::class.java))
        val titles = { manager.allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() } }
        StorageFixture.waitFor(titles) { titles() == listOf(testApp.getString(R.string.cloud_upload_notification_paused)) }

        assertEquals(CloudUploaderService.State.STOPPING, CloudUploaderService.getState())
        assertFalse(queue.isEmpty())
    }

    @Test
    fun removingAQueuedFileKeepsTheStoredRowOfAFileWithASimilarName() {
        val queue = EntryPoints[CloudEntryPoint::class].getCloudItemQueue()
        val (photo, other) = listOf("IMG_1.jpg", "IMG-1.jpg").map { name ->
            val file = File(testApp.filesDir, name).apply { writeBytes(ByteArray(2048)) }
            UploadableFileItem(FileItem(file, DirectoryItem(file.parentFile!!.name)), CloudStorage.DROPBOX, null)
        }
        queue.addItem(photo)
        queue.addItem(other)
        queue.removeAll(listOf(photo))
        // the queue writes to the app's database on its background thread; a second reader sees the rows
        val stored = CloudQueueDb(Room.databaseBuilder(testApp, CleanerDatabase::class.java, "cleaner.db").build())
        val paths = { offMainThread { stored.allItems.map { it.fileItem.path } } }
        StorageFixture.waitFor({ "stored ${paths()}" }) { paths() == listOf(other.fileItem.path) }
    }
}

/*
 * The cloud transfers screen, opened at its list route as the uploader's notification
 * opens it, lists the queued upload; while the uploader service works on it, the screen hears the
 * service's progress and shows it on the file's row.
 */
package com.avast.android.cleaner.fragment

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.avast.android.cleaner.R
import com.avast.android.cleaner.api.model.CloudCategoryItem
import com.avast.android.cleaner.di.entryPoints.CloudEntryPoint
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.view.recyclerview.CloudCategoryItemView
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.EmptyDirectoryItem
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.model.FileItem
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudTransferFragmentTest {

    @Test
    fun theQueuedUploadIsListedAndShowsTheUploadersProgress() {
        grantAllFilesAccess()
        val file = StorageFixture.write("Documents/report.pdf", 1000)
        val queue = EntryPoints[CloudEntryPoint::class].getCloudItemQueue()
        queue.addItem(UploadableFileItem(FileItem(file, EmptyDirectoryItem()), CloudStorage.DROPBOX, "user@example.com"))
        // The uploader service runs; the screen binds to it to hear of the upload.
        val uploader = Robolectric.buildService(CloudUploaderService::class.java).create().get()
        shadowOf(testApp).setComponentNameAndServiceForBindService(
            ComponentName(testApp, CloudUploaderService::class.java), uploader.onBind(Intent(testApp, CloudUploaderService::class.java)))

        withEulaAccepted { withPaidLicence {
            val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.CLOUD_TRANSFER))
            check(idleUntil { currentScreen(main) is CollectionFilterFragment && texts(main.window.decorView).contains(file.name) }) {
                "the transfers screen shows ${texts(main.window.decorView)}"
            }
            val screen = (currentScreen(main) as CollectionFilterFragment).childFragmentManager.findFragmentById(R.id.fl_container)
            val transfers = screen as CloudTransferFragment

            val upload = queue.peekFirst()!!
            uploader.notifyUploadStarted(upload)
            check(idleUntil { (transfers.adapter.getAllItems().firstOrNull() as? CloudCategoryItem)?.isUploading == true })
            // The uploader reports its progress as the bytes go out.
            val bar = { transfers.requireView().findFirst(CloudCategoryItemView::class.java)?.findFirst(ProgressBar::class.java) }
            idleUntil {
                uploader.notifyUploadProgress(upload, 250, 1000, 1, 0, 1000, 100f)
                bar()?.progress == 25
            }
            assertEquals(View.VISIBLE, bar()!!.visibility)
            assertEquals(25, bar()!!.progress)
        } }
    }

    private fun <T : View> View.findFirst(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findFirst(type) } }
}

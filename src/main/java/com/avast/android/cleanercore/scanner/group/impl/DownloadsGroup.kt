/*
 * Collects media files and suffixed files that sit under a Downloads folder on primary storage or,
 * when enabled, on secondary storages. The folder list is built lazily on the first FileItem of a
 * scan and torn down after post-evaluation, so each scan rereads the current storages. The flag
 * and the set are state shared between onItemAdded and onPostEvaluate.
 */
package com.avast.android.cleanercore.scanner.group.impl

import android.os.Environment
import com.avast.android.cleaner.storage.di.getStorageUtils
import com.avast.android.cleaner.storage.di.getStorageService
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class DownloadsGroup : AbstractStorageGroup<FileItem>() {
    override val groupName = "DownloadsGroup"

    private var downloadDirsInitialized: Boolean = false
    private val downloadDirs: MutableSet<String> = LinkedHashSet()

    companion object {
        // A file qualifies if MediaGroup.isMediaFile accepts it or FilesGroup.hasFileSuffix recognises
        // its suffix.
        private fun matchesDownload(fileItem: FileItem) =
            MediaGroup.isMediaFile(fileItem)
                || FilesGroup.hasFileSuffix(fileItem)
    }

    /**
     * A plain prefix test against each recorded directory path.
     */
    private fun isInDownloads(item: FileItem): Boolean =
        downloadDirs.any { item.path.startsWith(it) }

    private fun initDownloadDirs() {
        downloadDirs.add(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .absolutePath
        )

        if (StorageUtils.getStorageUtils().shouldScanSecondaryStorage()) {
            // Trailing slashes are trimmed first, so "/storage/sdcard1/" becomes
            // "/storage/sdcard1/Download", using the standard Download folder name.
            StorageService.getStorageService().secondaryStorages
                .forEach { secondaryStorage: DeviceStorage.Secondary ->
                    // A storage without a path has no download folder to add.
                    secondaryStorage.path?.let { path ->
                        downloadDirs.add(path.trimEnd('/') + "/" + Environment.DIRECTORY_DOWNLOADS)
                    }
                }
        }

        downloadDirsInitialized = true
    }

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem is FileItem) {
            if (!downloadDirsInitialized) {
                initDownloadDirs()
            }
            if (isInDownloads(groupItem) && matchesDownload(groupItem)) {
                addItem(groupItem)
            }
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        super.onPostEvaluate(progressCallback)

        // Clearing the set and resetting the flag after the superclass step makes the next scan
        // rebuild the list.
        downloadDirs.clear()
        downloadDirsInitialized = false
    }
}

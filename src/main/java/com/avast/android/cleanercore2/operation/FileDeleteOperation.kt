/*
 * Deletes file-system items from disk, covering app data directories, single files and folders,
 * and reports each item's outcome with the number of bytes removed. `process` runs once per item:
 * it resolves the item's paths, chooses a delete strategy by item type, and maps the
 * `DeleteResult` to a fail reason and size. A successful item is also marked selected. After all
 * items, `onEnd` asks the system media scanner to rescan the image and video files that were
 * deleted.
 */
package com.avast.android.cleanercore2.operation

import android.content.Context
import android.media.MediaScannerConnection
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.util.DeleteResult
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IFileSystemItem
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.Operation
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.deletePathString
import com.avast.android.cleanercore2.operation.common.deletePaths
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.io.File

class FileDeleteOperation : Operation<IFileSystemItem, Any?>() {

    override val trackingId: String = "file_delete"

    /**
     * Custom reasons for operation fail
     */
    sealed class FailReason {
        /**
         * Reported whenever the delete result is not a success, whatever the cause.
         */
        object LockedFile : AnyFailReason("locked_file")
    }

    /**
     * Resolved on first use, which happens only when an `AppItem` is processed.
     */
    private val devicePackageManager: DevicePackageManager by lazy {
        EntryPoints[StorageEntryPoint::class].devicePackageManager
    }

    override suspend fun process(
        context: Context,
        item: IFileSystemItem,
        progress: Int
    ): OperationResult {
        DebugLog.verbose("FileDeleteOperation.process($item)")

        // One item can carry several paths joined by the platform path separator; for example,
        // "a:b" yields ["a", "b"].
        val paths = item.path.split(File.pathSeparator)

        // Nothing on disk anymore, treat the item as already processed
        if (!paths.any { FS.file(it).exists() }) {
            item.setSelected(true)
            return OperationResult(CommonFailReason.NONE, item.size)
        }

        var result = DeleteResult()

        if (item is AppItem) {
            // The package is force-stopped before any of its directories are deleted.
            killApp(item)
            val allPaths = item.getExcludedDirectories() + item.getOtherDirectories() + item.getDirectories()
            // Delete app data and caches
            result = deletePaths(context, paths, allPaths)
        } else if (item.path.isNotEmpty()) {
            // Items from the empty-folders group are checked again just before deletion, and the
            // item fails with UNKNOWN if the check does not pass.
            if (item is DirectoryItem && item.group is EmptyFoldersGroup) {
                val isReallyEmpty = item.isEmpty(true, true)
                DebugLog.debug("FileDeleteOperation.processItem() - double check empty folder: ${item.id}, file: ${item.path}, isReallyEmpty: $isReallyEmpty")
                if (!isReallyEmpty) {
                    return OperationResult(CommonFailReason.UNKNOWN)
                }
            }

            result = deletePathString(context, item.path, null)

            DebugLog.debug("FileDeleteOperation.processItem() - delete ${item.id}, file: ${item.path}, result: $result")
        }

        val fileToDelete = item.path
        DebugLog.debug("FileDeleteOperation.process($item) - file: $fileToDelete, result: $result")

        // Both branches report the size from the delete result, so a partial delete still reports
        // the bytes it removed.
        val fail = if (result.success) {
            item.setSelected(true)
            CommonFailReason.NONE
        } else {
            FailReason.LockedFile
        }

        return OperationResult(fail, result.size)
    }

    /**
     * Base end handling runs first; then the media index is refreshed once for the whole batch.
     */
    override suspend fun onEnd(items: List<ResultItem<IFileSystemItem>>) {
        super.onEnd(items)
        updateSystemMediaCache(items)
    }

    private fun killApp(item: AppItem) {
        devicePackageManager.forceStop(item.packageName)
    }

    private fun updateSystemMediaCache(deletedItems: List<ResultItem<IFileSystemItem>>) {
        // Rescan deleted image and video files
        runCatching {
            val paths = deletedItems
                .filter {
                    // Only successfully deleted `FileItem`s recognised as images or videos are
                    // rescanned.
                    it.isSuccess && it.groupItem is FileItem &&
                        (MediaGroup.isImageFile(it.groupItem) || MediaGroup.isVideoFile(it.groupItem))
                }
                .map {
                    (it.groupItem as FileItem).file.absolutePath
                }.toTypedArray()

            // The scanner is started only when at least one path qualifies, with no MIME types and
            // no completion callback.
            if (paths.isNotEmpty()) {
                MediaScannerConnection.scanFile(
                    context,
                    paths,
                    null,
                    null
                )
            }
        }.onFailure {
            DebugLog.wtf("FileDeleteOperation.updateSystemMediaCache() failed", it)
        }
    }
}

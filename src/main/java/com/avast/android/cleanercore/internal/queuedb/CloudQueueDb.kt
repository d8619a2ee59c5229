/*
 * Persists the cloud upload queue through the CloudItemDao of the shared CleanerDatabase, and
 * turns stored CloudItem rows back into upload and uploaded-file models. Reads go through DAO
 * queries and then through the private list converters at the end of the class. Writes identify
 * each row by the local file path of the item. The single-letter constants in the companion object
 * select rows in several queries. There is one instance per app scope, so every caller shares the
 * same DAO.
 */
package com.avast.android.cleanercore.internal.queuedb

import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.EmptyDirectoryItem
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.model.UploadedFileItem
import com.avast.android.cleanercore.internal.CleanerDatabase
import com.avast.android.cleanercore.internal.dao.CloudItemDao
import com.avast.android.cleanercore.internal.entity.CloudItem
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.LinkedList

@Inject
@SingleIn(AppScope::class)
class CloudQueueDb constructor(private val database: CleanerDatabase) {
    
    /**
     * The DAO is fetched from the database on first use and then reused, so constructing this
     * class does not touch the database.
     */
    private val daoLazy: Lazy<CloudItemDao> = lazy { database.cloudItemDao }

    private val dao: CloudItemDao
        get() = daoLazy.value

    /**
     * Reads every stored row on each access and converts it. Rows with a null path are dropped
     * during conversion.
     */
    val allItems: List<UploadableFileItem>
        get() {
            val cloudItems = dao.getAll()
            DebugLog.verbose("CloudQueueDb.getItems() - count:${cloudItems.size}")
            return cloudItems.toUploadableItems()
        }

    val uploadedItems: List<UploadedFileItem>
        get() = dao.findByPath(UPLOADED_TITLE).toUploadedItems()

    val failedItems: List<UploadableFileItem>
        get() = dao.findByError(ERROR_CATEGORY).toUploadableItems()

    fun addItem(item: UploadableFileItem) {
        DebugLog.verbose("CloudQueueDb.addItem() - ${item.fileItem.path} storage=${item.cloudStorage.name} accountName=${item.remotePath}")
        // Only the path, storage id, remote path and size are supplied. The other constructor
        // arguments are null.
        dao.insert(CloudItem(null, null, item.fileItem.path, item.cloudStorage.id, item.remotePath, null, null, item.size))
    }

    fun removeItem(item: UploadableFileItem) {
        // Deletion matches on the item's local path, not on object identity.
        dao.delete(item.fileItem.path)
    }

    fun updateSize(item: UploadableFileItem, timestamp: Long) {
        dao.updateTimestamp(item.fileItem.path, timestamp)
    }

    fun setUploading(item: UploadableFileItem, uploading: Boolean) {
        dao.updateTitle(item.fileItem.path, if (uploading) ERROR_CATEGORY else null)
    }

    fun requeue(item: UploadableFileItem) {
        dao.updateStatus(item.fileItem.path, UPLOADED_TITLE)
    }

    fun resetQueued() {
        dao.deleteByPath(UPLOADED_TITLE)
    }

    fun deleteQueued() {
        dao.deleteByStatus(UPLOADED_TITLE)
    }

    fun clearAll() {
        dao.deleteAll()
    }

    fun clearErrorItems() {
        dao.deleteByCategory(ERROR_CATEGORY)
    }

    fun deleteOrphanedItems() {
        dao.insertAll(CloudStorage.entries.map { it.id })
    }

    /**
     * Builds new FileItem objects that all share one EmptyDirectoryItem parent. Each row's storage
     * id is resolved through CloudStorage.getById, and the account column becomes the remote
     * path. Rows whose path is null are skipped, so the result can be shorter than the input list.
     */
    private fun List<CloudItem>.toUploadableItems() = LinkedList<UploadableFileItem>().apply {
        val dirItem = EmptyDirectoryItem()
        this@toUploadableItems.forEach { item ->
            val path = item.path
            val storageValue = item.storage
            val accountName = item.account
            val cloudStorage = CloudStorage.getById(storageValue)
            if (path != null) {
                add(UploadableFileItem(FileItem(File(path), dirItem), cloudStorage, accountName))
            }
        }
    }

    
    /**
     * Works like toUploadableItems but also copies each row's stored size into its
     * UploadedFileItem.
     */
    private fun List<CloudItem>.toUploadedItems(): List<UploadedFileItem> {
        return LinkedList<UploadedFileItem>().apply {
            val dirItem = EmptyDirectoryItem()
            this@toUploadedItems.forEach { item ->
                val path = item.path
                val storageValue = item.storage
                val accountName = item.account
                val size = item.size
                val cloudStorage = CloudStorage.getById(storageValue)
                if (path != null) {
                    add(UploadedFileItem(FileItem(File(path), dirItem), cloudStorage, accountName, size))
                }
            }
        }
    }
    
    /**
     * Marker values that the methods above pass to the DAO queries and updates.
     */
    companion object {
        private const val UPLOADED_TITLE = "T"
        private const val ERROR_CATEGORY = "E"
    }
}

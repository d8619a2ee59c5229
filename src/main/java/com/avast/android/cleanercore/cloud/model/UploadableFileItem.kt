/*
 * Pairs a scanned file with the cloud storage and optional remote path it is to be uploaded to,
 * and exposes the file's byte size for measuring. The file item and the size are changed together
 * under the object's lock, and equality ignores the size.
 */
package com.avast.android.cleanercore.cloud.model

import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.queue.IMeasurableItem
import com.avast.android.cleanercore.scanner.model.FileItem

open class UploadableFileItem(item: FileItem, val cloudStorage: CloudStorage, val remotePath: String?) : IMeasurableItem {

    private var _fileItem: FileItem = item

    override var size: Long = item.size
        protected set

    /**
     * Replacing the file also takes the new file's size in the same locked call.
     */
    var fileItem: FileItem
        @Synchronized get() = _fileItem
        @Synchronized set(fileItem) {
            this._fileItem = fileItem
            size = fileItem.size
        }

    /**
     * Clears the file's cached size first, so that the following read gets the current value
     * rather than a stored one.
     */
    @Synchronized
    fun refresh() {
        _fileItem.clearSizeCache()
        size = _fileItem.size
    }

    /**
     * Two items are equal when they share the same file, storage and remote path, whatever their
     * sizes. hashCode combines the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UploadableFileItem) {
            return false
        }
        return (_fileItem == other._fileItem
                && cloudStorage == other.cloudStorage
                && remotePath == other.remotePath)
    }

    override fun hashCode(): Int {
        var result = _fileItem.hashCode()
        result = 31 * result + cloudStorage.hashCode()
        result = 31 * result + (remotePath?.hashCode() ?: 0)
        return result
    }
}

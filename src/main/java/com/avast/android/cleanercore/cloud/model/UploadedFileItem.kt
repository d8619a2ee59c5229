/*
 * Supplies the size from a constructor argument in place of the value the parent constructor reads
 * from the file item.
 */
package com.avast.android.cleanercore.cloud.model

import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.scanner.model.FileItem

/**
 * Uploadable item whose size is given instead of read from the file
 */
class UploadedFileItem(fileItem: FileItem, cloudStorage: CloudStorage, remotePath: String?, fileSize: Long) : UploadableFileItem(fileItem, cloudStorage, remotePath) {
    /**
     * Runs after the superclass constructor, so fileSize replaces item.size. A later fileItem
     * assignment or refresh() call puts the file's own size back.
     */
    init {
        size = fileSize
    }
}

/*
 * A file waiting for its upload to a cloud on the cloud transfer screen. The state follows its
 * group: in an uploading group the item with progress is being uploaded and the others are queued,
 * in a paused group the items wait, in a failed group they failed. Progress is in percent and the
 * remaining time in ms.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.scanner.model.CategoryItem

class CloudCategoryItem(
    val uploadableFileItem: UploadableFileItem,
    var isSelected: Boolean,
) : CategoryItem(uploadableFileItem.fileItem) {
    var progress: Int = 0
    var remainingTime: Long = 0L

    /**
     * The cloud the file goes to; its categoryType is the CloudStorage, whose title names it.
     */
    val cloudCategory: CloudCategory
        get() = CloudCategory(uploadableFileItem.cloudStorage)

    private val cloudState: CloudState?
        get() = (group as? CloudCategoryItemGroup)?.state

    val isUploading: Boolean
        get() = cloudState == CloudState.UPLOADING && progress > 0

    val isWaiting: Boolean
        get() = cloudState == CloudState.PAUSED

    val isFailed: Boolean
        get() = cloudState == CloudState.FAILED

    fun setSize(size: Long) {
        sizeOverride = size
    }

    data class CloudCategory(val categoryType: CloudStorage)
}

/*
 * A row of the cloud transfer list: one queued upload. It is uploading while it is the selected
 * (current) row, failed while it sits in a group in the FAILED state, and otherwise waiting or
 * queued. The upload progress (percent) and the remaining time (ms) are set by the screen.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.scanner.model.CategoryItem

class CloudCategoryItem(val uploadableFileItem: UploadableFileItem, val isWaiting: Boolean) :
    CategoryItem(uploadableFileItem.fileItem) {

    var isSelected = false
    var progress = 0
    var remainingTime = 0L

    val isUploading: Boolean
        get() = isSelected

    val isFailed: Boolean
        get() = (group as? CloudCategoryItemGroup)?.state == CloudState.FAILED
}

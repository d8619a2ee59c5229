/*
 * Media group that keeps only media items located in the originals folder, as decided by
 * ImagesOptimizeUtil.isInOriginalsFolder. Every other added item is ignored.
 */
package com.avast.android.cleaner.imageOptimize

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

@StabilityInferred(parameters = 0)
class OptimizedOriginalImagesGroup : MediaGroup() {

    override val groupName: String
        get() = "OptimizedImagesOriginalsGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // The cast to FileItem runs only after isMediaItem returns true, because &&
        // short-circuits.
        if (MediaGroup.isMediaFile(groupItem) && ImagesOptimizeUtil.isInOriginalsFolder(groupItem as FileItem)) {
            addItem(groupItem)
        }
    }
}

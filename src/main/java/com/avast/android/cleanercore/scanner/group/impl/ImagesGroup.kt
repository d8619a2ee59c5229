/*
 * Narrows MediaGroup to image files with a size above zero, so empty image files are skipped.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class ImagesGroup : MediaGroup() {

    override val groupName = "ImagesGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // The cast holds because isImageFile is true only for a FileItem.
        if (isImageFile(groupItem) && groupItem.size > 0) {
            addItem(groupItem as FileItem)
        }
    }

}

/*
 * Narrows MediaGroup to video files; unlike MediaGroup and ImagesGroup it keeps zero-length files,
 * since it makes no size check.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class VideoGroup : MediaGroup() {

    override val groupName = "VideoGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        if (isVideoFile(groupItem)) {
            addItem(groupItem as FileItem)
        }
    }

}

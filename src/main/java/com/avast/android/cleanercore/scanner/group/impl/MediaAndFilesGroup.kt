/*
 * Gathers every file item that counts as video, image, audio, document or archive, reusing the
 * MediaGroup and FilesGroup predicates so the rules live in one place. Unlike MediaGroup, it does
 * not require a nonzero size.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class MediaAndFilesGroup : AbstractStorageGroup<FileItem>() {

    override val groupName = "MediaAndFilesGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem !is FileItem) return

        if (MediaGroup.isVideoFile(groupItem) ||
            MediaGroup.isImageFile(groupItem) ||
            MediaGroup.isAudioFile(groupItem) ||
            FilesGroup.hasFileSuffix(groupItem)
        ) {
            addItem(groupItem)
        }
    }

}

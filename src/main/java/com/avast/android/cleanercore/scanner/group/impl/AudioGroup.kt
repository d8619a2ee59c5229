/*
 * Keeps the files that MediaGroup.isAudioFile accepts; the cast to FileItem throws ClassCastException
 * if isAudioFile ever accepts another item type.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class AudioGroup : MediaGroup() {

    override val groupName = "AudioGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        if (MediaGroup.isAudioFile(groupItem)) {
            addItem(groupItem as FileItem)
        }
    }
}

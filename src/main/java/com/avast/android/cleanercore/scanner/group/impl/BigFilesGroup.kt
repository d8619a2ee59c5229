/*
 * Collects files larger than 20,000,000 that carry a suffix recognised by
 * FilesGroup.hasFileSuffix; other item types are ignored.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class BigFilesGroup : AbstractStorageGroup<IGroupItem>() {
    companion object {
        private const val BIG_FILE_SIZE = 20L * 1000L * 1000L
    }

    override val groupName = "BigFilesGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // The size check is strict, so a file of exactly 20,000,000 is left out.
        if (groupItem is FileItem && FilesGroup.hasFileSuffix(groupItem) && groupItem.size > BIG_FILE_SIZE) {
            addItem(groupItem)
        }
    }

}

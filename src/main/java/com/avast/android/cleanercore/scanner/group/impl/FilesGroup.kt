/*
 * Keeps file items whose suffix falls in the document or archive suffix groups; hasFileSuffix is
 * shared so MediaAndFilesGroup applies the same test.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class FilesGroup : AbstractStorageGroup<FileItem>() {

    override val groupName = "FilesGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem is FileItem && hasFileSuffix(groupItem)) {
            addItem(groupItem)
        }
    }

    companion object {
        /**
         * True when the file has any suffix from either group; the matching itself is done by
         * FileItem.hasAnySuffixInGroups.
         */
        fun hasFileSuffix(file: FileItem): Boolean {
            return file.hasAnySuffixInGroups(
                FileTypeSuffix.DOCUMENT_SUFFIXES,
                FileTypeSuffix.ARCHIVE_SUFFIXES
            )
        }
    }
}

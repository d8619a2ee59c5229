/*
 * Filters the items handed to this storage group and keeps only files that carry one of the APK
 * suffixes.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class APKsGroup : AbstractStorageGroup<FileItem>() {
    override val groupName = "APKsGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // The type check comes first, so hasAnySuffix is only called on a FileItem; other item
        // kinds are silently dropped.
        if (groupItem is FileItem && groupItem.hasAnySuffix(FileTypeSuffix.APK_SUFFIXES)) {
            addItem(groupItem)
        }
    }
}

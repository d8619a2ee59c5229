/*
 * Collects files larger than 100,000,000 whose last modification predates TimeUtil.timeThreshold;
 * unlike BigFilesGroup, no file suffix is required.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class BigOldFilesGroup : AbstractStorageGroup<IGroupItem>() {
    companion object {
        private const val BIG_FILE_SIZE = 100L * 1000L * 1000L
    }

    override val groupName = "BigOldFilesGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // Both comparisons are strict: a file of exactly that size, or modified exactly at the
        // threshold, is excluded.
        if (groupItem is FileItem
            && groupItem.size > BIG_FILE_SIZE
            && groupItem.lastModified < TimeUtil.timeThreshold) {
            addItem(groupItem)
        }
    }

}

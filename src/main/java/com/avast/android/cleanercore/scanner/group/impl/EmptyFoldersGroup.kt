/*
 * Collects directories that pass isEmptyFolder and resolve to no app, then recalculates the size
 * of each collected directory once evaluation ends. isEmptyFolder lives in the companion so other
 * code can apply the same test.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.Locale

class EmptyFoldersGroup : AbstractStorageGroup<DirectoryItem>() {

    override val groupName = "EmptyFoldersGroup"


    override fun onItemAdded(groupItem: IGroupItem) {
        // The cast cannot fail: isEmptyFolder returns true only for a DirectoryItem, and && stops
        // before the cast otherwise.
        if (isEmptyFolder(groupItem) && (groupItem as DirectoryItem).resolveApp() == null) {
            addItem(groupItem)
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        items.forEach { (it as DirectoryItem).recalculateSize() }
    }

    companion object {
        fun isEmptyFolder(groupItem: IGroupItem): Boolean {
            // The path is lowercased with Locale.ROOT, so paths starting with "Avast" or "AVAST"
            // are rejected the same way on every device locale.
            return when (groupItem) {
                is DirectoryItem -> !groupItem.isFinishedRecursive &&
                        !groupItem.path.lowercase(Locale.ROOT).startsWith("avast") &&
                        groupItem.isEmpty(true)
                else -> false
            }
        }
    }
}

/*
 * Collects the thumbnail and picture-cache directories found under five fixed media paths into one
 * group. Each fixed directory the scanner reports is tagged with this group and added, items
 * offered one by one are ignored, and sizes are recomputed once evaluation ends.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class ThumbnailsGroup : AbstractStorageGroup<DirectoryItem>() {

    override val groupName: String = "ThumbnailsGroup"

    init {
        addPath("/DCIM/.thumbnails")
        addPath("/Pictures/cache")
        addPath("/Pictures/.thumbnails")
        addPath("/Music/.thumbnails")
        addPath("/Movies/.thumbnails")
    }

    /**
     * Setting the group before adding ties the directory back to this group.
     */
    override fun onFixedDirectory(fixedDir: DirectoryItem) {
        fixedDir.group = this
        addItem(fixedDir)
    }

    override fun onItemAdded(groupItem: IGroupItem) {
        // Do nothing
    }

    /**
     * Recomputes sizes after the scan, when the directories' contents are known.
     */
    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        for (groupItem in items) {
            (groupItem as DirectoryItem).recalculateSize()
        }
    }
}

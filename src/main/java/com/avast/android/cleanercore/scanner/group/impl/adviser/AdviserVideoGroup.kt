/*
 * Gathers large video files for the adviser: items reach onItemAdded, and only files above the
 * size limit are passed to the base group, which stores them.
 */
package com.avast.android.cleanercore.scanner.group.impl.adviser

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.AbstractAdviserTypeGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

internal class AdviserVideoGroup : AbstractAdviserTypeGroup() {

    companion object {
        private const val MIN_ALLOWED_VIDEO_FILE_SIZE = 20_000_000L
    }

    override val groupName: String = AdviserVideoGroup::class.java.simpleName

    override fun onItemAdded(groupItem: IGroupItem) {
        /*
         * Short videos are filtered out: videos > 20 MB are guessed to be long and are shown.
         */

        if (groupItem is FileItem && groupItem.size > MIN_ALLOWED_VIDEO_FILE_SIZE) {
            // The test is strict, so a file of exactly 20,000,000 bytes is skipped and one byte
            // more is kept.
            super.onItemAdded(groupItem)
        }
    }

    override val fileExtensions = FileTypeSuffix.VIDEO_SUFFIXES
}

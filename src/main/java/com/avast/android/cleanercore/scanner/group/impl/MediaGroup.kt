/*
 * Collects non-empty image, video and audio files; the class is open so ImagesGroup and VideoGroup
 * narrow it by overriding onItemAdded, and MediaAndFilesGroup calls its companion predicates. Each
 * predicate applies the same guard: the item must be a FileItem whose parent is not finished and
 * which lacks the nomedia suffix. Only then does it test its own suffix list.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

open class MediaGroup : AbstractStorageGroup<FileItem>() {

    override val groupName = "MediaGroup"

    override fun onItemAdded(groupItem: IGroupItem) {
        // size > 0 drops zero-length media; the cast holds since isMediaFile is false for any item
        // that is not a FileItem.
        if (isMediaFile(groupItem) && groupItem.size > 0) {
            addItem(groupItem as FileItem)
        }
    }

    companion object {
        fun isMediaFile(groupItem: IGroupItem): Boolean {
            // Short-circuits, so an item matching the video list never has its image or audio
            // suffixes checked.
            return isVideoFile(groupItem) || isImageFile(groupItem) || isAudioFile(groupItem)
        }

        fun isImageFile(groupItem: IGroupItem): Boolean {
            return groupItem is FileItem && !groupItem.isParentFinished && !groupItem.hasSuffix(
                MEDIA_EXCLUDE_SUFFIX
            )
                    && groupItem.hasAnySuffix(FileTypeSuffix.IMAGE_SUFFIXES)
        }

        fun isVideoFile(groupItem: IGroupItem): Boolean {
            return groupItem is FileItem && !groupItem.isParentFinished && !groupItem.hasSuffix(
                MEDIA_EXCLUDE_SUFFIX
            )
                    && groupItem.hasAnySuffix(FileTypeSuffix.VIDEO_SUFFIXES)
        }

        fun isAudioFile(groupItem: IGroupItem): Boolean {
            return groupItem is FileItem && !groupItem.isParentFinished && !groupItem.hasSuffix(
                MEDIA_EXCLUDE_SUFFIX
            )
                    && groupItem.hasAnySuffix(FileTypeSuffix.AUDIO_SUFFIXES)
        }

        private const val MEDIA_EXCLUDE_SUFFIX = "nomedia"
    }
}

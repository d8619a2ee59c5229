/*
 * Lists the source file type choices. For each type, the companion returns the file name suffixes
 * it covers and the group class that holds its files. Both functions use exhaustive when
 * expressions, so adding a constant requires a branch in each.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaAndFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.MediaGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup

enum class FilterSourceFilesType(@StringRes val title: Int) {
    ALL(R.string.ڗ),
    ALL_MEDIA(R.string.ە),
    PHOTOS(R.string.จ),
    VIDEOS(R.string.แ),
    AUDIOS(R.string.ܕ),
    OTHER_FILES(R.string.ণ);

    companion object {
        fun getFileSuffixes(type: FilterSourceFilesType): Array<String> =
            when (type) {
                // Arrays are joined with +, and single strings are appended as extra elements.
                // "nomedia" and ".nomedia" are both added as separate entries, so ALL holds every
                // suffix array plus these two strings.
                ALL -> FileTypeSuffix.IMAGE_SUFFIXES +
                    FileTypeSuffix.VIDEO_SUFFIXES +
                    FileTypeSuffix.AUDIO_SUFFIXES +
                    FileTypeSuffix.DOCUMENT_SUFFIXES +
                    FileTypeSuffix.ARCHIVE_SUFFIXES +
                    "nomedia" +
                    ".nomedia"

                // ALL_MEDIA is the union of the image, video and audio arrays, in that order,
                // without the document and archive entries.
                ALL_MEDIA -> FileTypeSuffix.IMAGE_SUFFIXES +
                    FileTypeSuffix.VIDEO_SUFFIXES +
                    FileTypeSuffix.AUDIO_SUFFIXES

                PHOTOS -> FileTypeSuffix.IMAGE_SUFFIXES
                VIDEOS -> FileTypeSuffix.VIDEO_SUFFIXES
                AUDIOS -> FileTypeSuffix.AUDIO_SUFFIXES
                // OTHER_FILES is exactly the non-media part of ALL: documents, archives and the
                // two nomedia strings.
                OTHER_FILES -> FileTypeSuffix.DOCUMENT_SUFFIXES +
                    FileTypeSuffix.ARCHIVE_SUFFIXES +
                    "nomedia" +
                    ".nomedia"
            }

        /**
         * The return type is Class<*> rather than a bounded group type, so callers get no
         * compile-time type check on the result.
         */
        fun getGroupClass(type: FilterSourceFilesType): Class<*> =
            when (type) {
                ALL -> MediaAndFilesGroup::class.java
                ALL_MEDIA -> MediaGroup::class.java
                PHOTOS -> ImagesGroup::class.java
                VIDEOS -> VideoGroup::class.java
                AUDIOS -> AudioGroup::class.java
                OTHER_FILES -> FilesGroup::class.java
            }
    }
}

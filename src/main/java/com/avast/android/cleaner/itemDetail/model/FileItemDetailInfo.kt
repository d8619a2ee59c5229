/*
 * Parcelable detail model for one scanned file, with its path split into a directory part and a
 * name.
 */
package com.avast.android.cleaner.itemDetail.model

import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.FileItem
import kotlinx.parcelize.Parcelize

@Parcelize
class FileItemDetailInfo(
    val path: String,
    val filename: String,
    val size: Long,
    val lastModified: Long,
    val suffixMatched: Boolean,
) : ItemDetailInfo {
    /**
     * The directory part keeps everything up to and including the last slash, e.g. "/sdcard/a.apk"
     * gives "/sdcard/". With no slash, lastIndexOf returns -1 and the directory part is empty.
     * suffixMatched records whether the file has an APK suffix.
     */
    constructor(fileItem: FileItem) : this(
        fileItem.path.substring(0, fileItem.path.lastIndexOf("/") + 1),
        fileItem.name,
        fileItem.size,
        fileItem.lastModified,
        fileItem.hasAnySuffix(FileTypeSuffix.APK_SUFFIXES),
    )
}

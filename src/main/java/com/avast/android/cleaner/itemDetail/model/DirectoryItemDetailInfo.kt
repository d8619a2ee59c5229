/*
 * Parcelable detail model for a scanned directory, holding its path, its size and a string
 * resource for its label. The label comes from the scanner group that owns the directory, so only
 * directories from the thumbnail, shared, residual or temporary-file groups can be converted.
 */
package com.avast.android.cleaner.itemDetail.model

import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.SharedFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import kotlinx.parcelize.Parcelize

@Parcelize
class DirectoryItemDetailInfo(
    val path: String,
    val size: Long,
    val labelRes: Int
) : ItemDetailInfo {
    constructor(directoryItem: DirectoryItem) : this(
        directoryItem.path, directoryItem.size, resolveLabelRes(directoryItem)
    )

    companion object {
        private fun resolveLabelRes(item: DirectoryItem): Int {
            // For example, a directory in a ThumbnailsGroup gets R.string.btn_cache. Any other
            // group, or a null group, throws IllegalArgumentException, which makes the secondary
            // constructor fail.
            return when (item.group) {
                is ThumbnailsGroup -> R.string.btn_cache
                is SharedFoldersGroup -> R.string.btn_shared
                is ResidualFoldersGroup -> R.string.uninstalled_apps_title
                is TemporaryFilesGroup -> R.string.temp_files
                else -> throw IllegalArgumentException("DirectoryItem type not handled: ${item.group?.javaClass?.simpleName}")
            }
        }
    }
}

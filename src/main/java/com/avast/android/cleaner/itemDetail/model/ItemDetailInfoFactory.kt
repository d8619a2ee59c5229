/*
 * Builds the ItemDetailInfo of a scanned item according to its kind.
 */
package com.avast.android.cleaner.itemDetail.model

import com.avast.android.cleanercore.scanner.model.AbstractCacheItem
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

object ItemDetailInfoFactory {

    /**
     * Throws IllegalArgumentException for a kind of item that has no detail screen.
     */
    fun create(groupItem: IGroupItem): ItemDetailInfo = when (groupItem) {
        is AppItem -> AppItemDetailInfo(groupItem)
        is AbstractCacheItem -> AppCacheItemDetailInfo(groupItem)
        is DirectoryItem -> DirectoryItemDetailInfo(groupItem)
        is FileItem -> FileItemDetailInfo(groupItem)
        else -> throw IllegalArgumentException("No item detail for ${groupItem.javaClass.simpleName}")
    }
}

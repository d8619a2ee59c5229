/*
 * Parcelable detail model for an app cache entry, built from a scanner cache item. It wraps the
 * owning app's details and keeps the owner name, the cache name, a display path and whether the
 * cache is hidden.
 */
package com.avast.android.cleaner.itemDetail.model

import com.avast.android.cleanercore.scanner.model.AbstractCacheItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import kotlinx.parcelize.Parcelize

@Parcelize
class AppCacheItemDetailInfo(
    val appItemDetailInfo: AppItemDetailInfo,
    val appName: String,
    val dataType: String,
    val path: String,
    private val hidden: Boolean,
) : ItemDetailInfo {

    /**
     * hidden is true only for HiddenCacheItem instances; the owner name is turned into text with
     * toString().
     */
    constructor(cacheItem: AbstractCacheItem) : this(
        AppItemDetailInfo(cacheItem.owner),
        cacheItem.ownerName.toString(),
        cacheItem.name,
        // Hidden caches use their inner directory, falling back to the item's own path
        (cacheItem as? HiddenCacheItem)?.internalCacheItem?.toString() ?: cacheItem.path,
        cacheItem is HiddenCacheItem,
    )
}

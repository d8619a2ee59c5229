/*
 * Parcelable snapshot of an app's name, package name and size figures, taken from a scanner
 * AppItem so it can be passed to detail screens. BaseItemDetailFragment launches the app by its
 * packageName.
 */
package com.avast.android.cleaner.itemDetail.model

import com.avast.android.cleanercore.scanner.model.AppItem
import kotlinx.parcelize.Parcelize

@Parcelize
class AppItemDetailInfo(
    val appName: String,
    val packageName: String,
    val size: Long,
    val dataSize: Long,
    val thumbnailSize: Long,
    val appSize: Long,
    val temporarySize: Long,
    val cacheSize: Long,
    val residualSize: Long,
    val sharedSize: Long
) : ItemDetailInfo {
    /**
     * Copies the AppItem's values once, so later changes to the AppItem do not show here.
     */
    constructor(appItem: AppItem) : this(
        appItem.name,
        appItem.packageName,
        appItem.size,
        appItem.getCacheSize(),
        appItem.dataSize,
        appItem.getObbSize(),
        appItem.codeSize,
        appItem.externalObbSize,
        appItem.storedPackageSize,
        appItem.managerSize
    )
}

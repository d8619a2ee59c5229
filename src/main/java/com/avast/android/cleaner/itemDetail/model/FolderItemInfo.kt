/*
 * One folder shown in a folder list (an app's detail, the media dashboard): its name, size, icon
 * and what it holds, and whether it belongs to an app.
 */
package com.avast.android.cleaner.itemDetail.model

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.avast.android.cleanercore.scanner.model.DirectoryItem

class FolderItemInfo(
    val id: String,
    val name: String,
    val size: Long,
    val icon: FolderIconType,
    val items: List<Any> = emptyList(),
    val isAppSpecific: Boolean = false,
    val originalFolder: DirectoryItem? = null,
    val isCoreDetection: Boolean = false,
) {
    val title: String
        get() = name

    val folderId: String
        get() = id

    val iconType: FolderIconType
        get() = icon

    /**
     * The folder was found as belonging to an app.
     */
    val hasAppOwner: Boolean
        get() = isCoreDetection

    val directoryItem: DirectoryItem?
        get() = originalFolder

    val path: String
        get() = originalFolder?.path.orEmpty()

    sealed class FolderIconType {
        class IconResId(@DrawableRes val resId: Int) : FolderIconType()
        class IconDrawable(val drawable: Drawable) : FolderIconType()
    }
}

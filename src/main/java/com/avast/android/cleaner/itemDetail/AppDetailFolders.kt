/*
 * Builds the folder list for an app detail screen from two sources. One is the app's own other and
 * excluded directories, the other is the media folders from MediaFoldersService that belong to the
 * same app. getFolders builds the directory entries first and passes their paths to the media
 * filter, so overlapping media folders are dropped. Subclasses supply the service, the fallback
 * name and how a directory is named.
 */
package com.avast.android.cleaner.itemDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.service.MediaFoldersService
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem

@StabilityInferred(parameters = 0)
abstract class AppDetailFolders {

    protected abstract val mediaFoldersService: MediaFoldersService
    protected abstract val defaultName: String

    /**
     * A null item or null directory lists yield an empty list. Empty directories are dropped, and
     * each entry is marked app-specific with icon resource 0 and keeps its DirectoryItem as the
     * original folder.
     */
    private fun buildFolderItems(item: AppItem?): List<FolderItemInfo> {
        val directories = item?.getOtherDirectories()?.plus(item.getExcludedDirectories())
        return directories?.filter { !it.isEmpty(false) }
            ?.map { folder ->
                val folderName = getDirectoryName(folder)

                FolderItemInfo(
                    id = folder.id,
                    name = folderName,
                    size = folder.size,
                    icon = FolderItemInfo.FolderIconType.IconResId(0),
                    items = folder.getChildren().toList(),
                    isAppSpecific = true,
                    originalFolder = folder,
                )
            } ?: emptyList()
    }

    protected abstract fun getDirectoryName(directory: DirectoryItem): String

    /**
     * Keeps only media folders whose appItem equals the given item, so a null item keeps the
     * folders that have no app.
     */
    private fun filterMediaFolders(item: AppItem?, folderPaths: List<String>): List<FolderItemInfo> {
        val mediaFolders = mediaFoldersService.mediaFolders

        return mediaFolders
            .filter { it.appItem == item }
            .filter {
                // A media folder is dropped when either path is a prefix of the other, e.g. "/a/b"
                // against "/a", or "/a" against "/a/b".
                var addItem = true
                folderPaths.forEach { path ->
                    if (it.path.startsWith(path) || path.startsWith(it.path)) {
                        addItem = false
                        return@forEach
                    }
                }

                addItem
            }
            .map {
                FolderItemInfo(
                    id = it.id,
                    name = if (it.name == item?.name) {
                        defaultName
                    } else {
                        it.name
                    },
                    size = it.size,
                    icon = FolderItemInfo.FolderIconType.IconResId(it.category.icon),
                    items = it.directories.toList(),
                    isCoreDetection = it.appItem != null,
                )
            }
    }

    fun getFolders(item: AppItem?): List<FolderItemInfo> {
        val folderItems = buildFolderItems(item)
        val mediaFolders = filterMediaFolders(item, folderItems.map { it.path })

        // Directory entries always come before media folder entries in the result.
        return folderItems + mediaFolders
    }
}

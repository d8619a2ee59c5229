/*
 * Collects junk files and temporary or trash-like directories, judged by exact name, suffix or
 * regex on the item's name. Items inside any TrashGroup.trashFolders location are skipped first,
 * leaving them to TrashGroup.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class TemporaryFilesGroup : AbstractStorageGroup<IGroupItem>() {
    override val groupName: String = "TemporaryFilesGroup"

    private fun isInTrashFolder(item: IGroupItem): Boolean {
        // A file is judged by its parent folder and a directory by itself; for example, a
        // directory whose relativePath ends in /Android/.Trash/ is itself skipped.
        val parentFolder = when (item) {
            is FileItem -> item.parent
            is DirectoryItem -> item
            else -> return false
        }
        TrashGroup.trashFolders.forEach {
            if (parentFolder.relativePath.endsWith(it)) return true
        }
        return false
    }

    override fun onItemAdded(groupItem: IGroupItem) {
        if (isInTrashFolder(groupItem)) return
        when (groupItem) {
            is FileItem -> if (isTemporaryFile(groupItem)) addItem(groupItem)
            is DirectoryItem -> if (isTemporaryDirectory(groupItem)) addItem(groupItem)
        }
    }

    companion object {
        private val junkFileNames = listOf(
            "thumbs.db",
            "desktop.ini",
            ".DS_Store",
            ".fseventsd"
        )

        private val tempExtensions = arrayOf(
            "log",
            "tmp"
        )

        /**
         * Matches names that start with "._" followed by no further dot, e.g. "._photo" but not
         * "._photo.jpg", because Regex.matches requires the whole name to match.
         */
        private val hiddenFileRegexes = listOf(
            "^\\._[^.]*".toRegex()
        )

        private val trashFolderNames = listOf(
            "LOST.DIR",
            ".Trash",
            ".Trashes",
            ".Spotlight-V100"
        )

        /**
         * Case-insensitive, so ".trash-1000" and ".Trash-1000" both match, while a name with
         * another dot after the dash does not.
         */
        private val trashFolderRegexes = listOf(
            "^\\.Trash-[^.]+".toRegex(RegexOption.IGNORE_CASE)
        )

        fun isTemporaryFile(fileItem: FileItem): Boolean {
            return with(fileItem) {
                matchesAnyName(junkFileNames)
                        || hasAnySuffix(tempExtensions)
                        || matchesAnyPattern(hiddenFileRegexes)
            }
        }

        fun isTemporaryDirectory(directoryItem: DirectoryItem): Boolean {
            return with(directoryItem) {
                matchesAnyName(trashFolderNames)
                        || matchesAnyPattern(trashFolderRegexes)
            }
        }
    }
}

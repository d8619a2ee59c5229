/*
 * Groups valid file items by their parent folder path with the first two segments removed, so
 * items in the same folder share one group. Lookup uses a per-call map keyed by the lowercased
 * name, and ids come from a counter held by the instance. SimilarityCategoryDataWrapper inherits
 * and reuses stripRootFolder.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import android.text.TextUtils

import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

open class FolderWrapper : BasicDataWrapper() {
    private val nextGroupId = AtomicInteger(1)

    /**
     * Keys are lowercased, so folder paths differing only in case share a group, and the first
     * spelling seen becomes its title.
     */
    private fun getOrCreateGroup(group: String, map: MutableMap<String, CategoryItemGroup>): CategoryItemGroup {
        val key = group.lowercase(Locale.US)
        val result: CategoryItemGroup
        if (map.containsKey(key)) {
            result = map[key]!!
        } else {
            result = CategoryItemGroup(nextGroupId.getAndIncrement(), group)
            map[key] = result
        }
        return result
    }

    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        val groups = mutableMapOf<String, CategoryItemGroup>()
        val categoryItems = groupItems.filter { isValidItem(it) && it is FileItem }
                .filter { !it.hasStateFlag(2) }
                .map { item ->
                    CategoryItem(item)
                            .apply {
                                sizeOverride = item.size
                                val folderName: String = stripRootFolder((item as FileItem).parent.path)
                                group = getOrCreateGroup(folderName, groups)
                            }
                }.toMutableList()
        return CategoryData(categoryItems)
    }

    /**
     * Drops the leading slash and then the first two segments, so /storage/emulated/0/Download
     * becomes 0/Download. The root path is returned unchanged, and a path with two or fewer
     * segments, such as /storage/emulated, yields an empty string.
     */
    fun stripRootFolder(filePath: String): String {
        if (filePath == "/") {
            return filePath
        }
        val split = TextUtils.split(filePath.trimStart('/'), "/")
        val toJoin = split.drop(2)
        return toJoin.joinToString(separator = "/")
    }

}

/*
 * Groups valid file items by the name of the folder that directly contains them. Each call starts
 * a fresh name-to-group map, but group ids come from a counter held by the instance, so repeated
 * calls on one wrapper keep handing out higher ids.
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

open class FileFolderPathCategoryWrapper : BasicDataWrapper() {
    private val nextGroupId = AtomicInteger(1)

    /**
     * Lookup is case-insensitive through the US-locale lowercased key, and the first spelling seen
     * becomes the title; "Camera" followed by "camera" both map to one group titled Camera.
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

    /**
     * Returns the last slash-separated segment, so /storage/emulated/0/DCIM/Camera gives Camera.
     */
    private fun getFileName(path: String): String {
        val split = TextUtils.split(path, "/")
        return split[split.size - 1]
    }

    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        val groups = mutableMapOf<String, CategoryItemGroup>()
        val categoryItems = groupItems.filter { isValidItem(it) && it is FileItem }
                .filter { !it.hasStateFlag(2) }
                .map { item ->
                    CategoryItem(item)
                            .apply {
                                sizeOverride = item.size
                                val folderName = getFileName((item as FileItem).file.parent)
                                group = getOrCreateGroup(folderName, groups)
                            }
                }.toMutableList()
        return CategoryData(categoryItems)
    }
}

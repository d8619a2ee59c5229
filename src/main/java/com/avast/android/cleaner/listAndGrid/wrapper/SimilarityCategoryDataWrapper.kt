/*
 * Groups photos that the scanner's similar-photos group has already clustered, keeping only
 * cluster members that are also present in the set passed in. Each cluster hash becomes one group,
 * titled with the stripped folder path of its first accepted member. The member that findLargest
 * picks is flagged on its SimilarPhotoCategoryItem.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import com.avast.android.cleaner.api.model.SimilarPhotoCategoryItem
import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SimilarityCategoryDataWrapper : FolderWrapper() {
    /**
     * Resolved on first use from the component registered for ScannerEntryPoint; checkNotNull
     * throws IllegalStateException with the message below if no component is found.
     */
    private val scanner: Scanner by lazy {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = checkNotNull(ComponentHolder.findAppComponent(ScannerEntryPoint::class)) {
            "Component for " + ScannerEntryPoint::class.simpleName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
        }
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getScanner()
    }

    /**
     * Ids follow first-seen order within one call because they come from the map size, so the
     * first hash gets 1 and the next gets 2.
     */
    private fun getOrCreateGroupById(key: Long, group: String, map: MutableMap<Long, CategoryItemGroup>): CategoryItemGroup {
        val result: CategoryItemGroup
        if (map.containsKey(key)) {
            result = map[key]!!
        } else {
            result = CategoryItemGroup(map.size + 1, group)
            map[key] = result
        }
        return result
    }

    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        val groups = mutableMapOf<Long, CategoryItemGroup>()
        val categoryItems = mutableListOf<CategoryItem>()

        // Only paths are compared, so a cluster member is accepted when any passed item has the
        // same path; the list lookup is linear for each duplicate.
        val itemsToProcess = groupItems.map { item -> item.path }.toList()

        val similarityGroup: SimilarPhotosGroup = scanner.getGroup(SimilarPhotosGroup::class.java) as SimilarPhotosGroup
        similarityGroup.previousDuplicates.forEach { (hash, duplicates) ->
            val largest = similarityGroup.findLargest(duplicates)
            for (duplicate in duplicates) {
                val fileItem = similarityGroup.findFileItem(duplicate)
                if (fileItem != null) {
                    // A cluster gets a group only once one of its members passes these checks, so
                    // a cluster with no accepted members creates no group and leaves no gap in the
                    // ids.
                    if (isValidItem(fileItem) && !fileItem.hasStateFlag(2) && itemsToProcess.contains(fileItem.path)) {
                        val item = SimilarPhotoCategoryItem(fileItem, largest == duplicate)
                        item.apply {
                            sizeOverride = fileItem.size
                            val folderName: String = stripRootFolder(fileItem.parent.path)
                            group = getOrCreateGroupById(key = hash, group = folderName, map = groups)
                        }
                        categoryItems.add(item)
                    }
                }
            }
        }
        return CategoryData(categoryItems)
    }
}

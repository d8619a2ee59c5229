/*
 * Sorts valid file items into six fixed groups by file type, with ids 0 to 5 and localized titles.
 * Items pass through a lazy sequence of filters. Each is then wrapped with its own size as
 * sizeOverride and assigned the group matching FileType.fromGroupItem.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class TypeDataWrapper : BasicDataWrapper() {

    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        val context = ProjectApp.instance.applicationContext
        // Ids here are fixed numbers rather than enum ordinals, with video first at 0.
        val videoGroup = CategoryItemGroup(0, context.getString(R.string.fragment_category_type_video_group))
        val imageGroup = CategoryItemGroup(1, context.getString(R.string.fragment_category_type_image_group))
        val audioGroup = CategoryItemGroup(2, context.getString(R.string.fragment_category_type_audio_group))
        val docGroup = CategoryItemGroup(3, context.getString(R.string.fragment_category_type_doc_group))
        val archiveGroup = CategoryItemGroup(4, context.getString(R.string.fragment_category_type_archive_group))
        val otherGroup = CategoryItemGroup(5, context.getString(R.string.fragment_category_type_others_group))

        // The sequence applies the filters and the mapping item by item only when toMutableList
        // runs, so no intermediate lists are built.
        val categoryItems = groupItems
                .asSequence()
                .filter { isValidItem(it) }
                .filter { it is FileItem }
                .filter { !it.hasStateFlag(2) }
                .map { groupItem ->
                    CategoryItem(groupItem)
                            .apply {
                                sizeOverride = groupItem.size
                                val type = FileType.fromGroupItem(groupItem)
                                group = when (type) {
                                    FileType.IMAGE -> imageGroup
                                    FileType.VIDEO -> videoGroup
                                    FileType.AUDIO -> audioGroup
                                    FileType.DOCUMENT -> docGroup
                                    FileType.ARCHIVE -> archiveGroup
                                    FileType.OTHER -> otherGroup
                                    // APK and folder types leave the apply block without setting
                                    // group, but the item is still added to the result with the
                                    // group that CategoryItem starts with. Because the when has no
                                    // else branch, a new FileType constant needs a branch here.
                                    FileType.APK, FileType.FOLDER -> return@apply
                                }
                            }
                }
                .toMutableList()
        return CategoryData(categoryItems)
    }
}

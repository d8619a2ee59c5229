/*
 * Sorts scanned apps into display groups by the category Android reports for each installed
 * application. categorize builds one titled CategoryItemGroup per category from string resources.
 * It then wraps each qualifying AppItem in a CategoryItem that points at the matching group, so
 * apps sharing a category share one group instance. Filtering reuses the parent's isValidItem rule
 * plus a flag check.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import android.content.pm.ApplicationInfo

import com.avast.android.cleaner.R
import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

class AppCategoryDataWrapper : BasicDataWrapper() {

    /**
     * Ordinals double as group ids, so UNDEFINED is 0 and PRODUCTIVITY is 8; reordering or
     * inserting constants changes the ids handed to every group.
     */
    enum class CategoryGroupId {
        UNDEFINED, GAME, AUDIO, VIDEO, IMAGE, SOCIAL, NEWS, MAPS, PRODUCTIVITY
    }

    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        // Titles are resolved once per call from the application context, and all nine groups are
        // created even if no app falls into some of them.
        val context = ProjectApp.instance.applicationContext

        val undefinedAppsGroup = CategoryItemGroup(CategoryGroupId.UNDEFINED.ordinal, context.getString(R.string.scanner_apps_category_undefined))
        val gameAppsGroup = CategoryItemGroup(CategoryGroupId.GAME.ordinal, context.getString(R.string.scanner_apps_category_game))
        val audioAppsGroup = CategoryItemGroup(CategoryGroupId.AUDIO.ordinal, context.getString(R.string.scanner_apps_category_audio))
        val videoAppsGroup = CategoryItemGroup(CategoryGroupId.VIDEO.ordinal, context.getString(R.string.scanner_apps_category_video))
        val imageAppsGroup = CategoryItemGroup(CategoryGroupId.IMAGE.ordinal, context.getString(R.string.scanner_apps_category_image))
        val socialAppsGroup = CategoryItemGroup(CategoryGroupId.SOCIAL.ordinal, context.getString(R.string.scanner_apps_category_social))
        val newsAppsGroup = CategoryItemGroup(CategoryGroupId.NEWS.ordinal, context.getString(R.string.scanner_apps_category_news))
        val mapsAppsGroup = CategoryItemGroup(CategoryGroupId.MAPS.ordinal, context.getString(R.string.scanner_apps_category_maps))
        val productivityAppsGroup = CategoryItemGroup(CategoryGroupId.PRODUCTIVITY.ordinal, context.getString(R.string.scanner_apps_category_productivity))

        val categoryItems = arrayListOf<CategoryItem>()
        val groups = arrayListOf<CategoryItemGroup>()

        for (groupItem in groupItems) {
            // Items carrying flag 2 are dropped before validation, and the is check both filters
            // and smart-casts groupItem so its category can be read below.
            if (!groupItem.hasStateFlag(2) && isValidItem(groupItem) && groupItem is AppItem) {
                val item = CategoryItem(groupItem)
                // Any category value without a branch here, including
                // ApplicationInfo.CATEGORY_UNDEFINED, lands in the undefined group with id 0; an
                // app reporting CATEGORY_GAME gets the group with id 1.
                val group = when (groupItem.category) {
                    ApplicationInfo.CATEGORY_GAME -> gameAppsGroup
                    ApplicationInfo.CATEGORY_AUDIO -> audioAppsGroup
                    ApplicationInfo.CATEGORY_VIDEO -> videoAppsGroup
                    ApplicationInfo.CATEGORY_IMAGE -> imageAppsGroup
                    ApplicationInfo.CATEGORY_SOCIAL -> socialAppsGroup
                    ApplicationInfo.CATEGORY_NEWS -> newsAppsGroup
                    ApplicationInfo.CATEGORY_MAPS -> mapsAppsGroup
                    ApplicationInfo.CATEGORY_PRODUCTIVITY -> productivityAppsGroup
                    else -> undefinedAppsGroup
                }
                item.group = group
                if (group !in groups) groups.add(group)
                categoryItems.add(item)
            }
        }
        return CategoryData(categoryItems, groups)
    }
}

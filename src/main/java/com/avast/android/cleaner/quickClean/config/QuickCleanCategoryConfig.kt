/*
 * Per-category rules for quick clean: availability, state, which group items to include and how
 * rows render. Every default treats categories alike except a few enum entries, which are picked
 * out by equality or list membership.
 */
package com.avast.android.cleaner.quickClean.config

import android.os.Build
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.model.QuickCleanItemViewType
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface QuickCleanCategoryConfig {
    fun getCategoryState(category: QuickCleanCategory): QuickCleanCategory.State = QuickCleanCategory.State.ENABLED

    fun isCategoryAvailable(category: QuickCleanCategory): Boolean = when (category) {
        // App caches are offered only below Android 11 (API 30, R), so on R and later this returns
        // false.
        QuickCleanCategoryEnum.APP_CACHES -> Build.VERSION.SDK_INT < Build.VERSION_CODES.R

        else -> true
    }

    /**
     * An item is included only if its category is none of the three listed and it is not an
     * IntentAppsCacheItem; either condition alone excludes it.
     */
    fun shouldIncludeGroupItem(
        category: QuickCleanCategory,
        groupItem: IGroupItem,
    ): Boolean = category !in listOf(
        QuickCleanCategoryEnum.RESIDUAL_FILES,
        QuickCleanCategoryEnum.THUMBNAILS,
        QuickCleanCategoryEnum.EMPTY_FOLDERS,
    ) && groupItem !is IntentAppsCacheItem // IntentAppsCacheItem is not a file system item

    /**
     * APP_DATA is checked first, then the four thumbnail categories; any other category falls back
     * to the plain ITEM view type.
     */
    fun getItemViewType(category: QuickCleanCategory): QuickCleanItemViewType = when {
        category == QuickCleanCategoryEnum.APP_DATA -> QuickCleanItemViewType.ITEM_APP_DATA
        category in listOf(
            QuickCleanCategoryEnum.DOWNLOADS,
            QuickCleanCategoryEnum.SCREENSHOTS,
            QuickCleanCategoryEnum.LARGE_OLD_FILES,
            QuickCleanCategoryEnum.TRASH,
        ) -> QuickCleanItemViewType.ITEM_THUMBNAIL
        else -> QuickCleanItemViewType.ITEM
    }
}

/*
 * Provides the auto-clean values for a generic category list adapter that shows item counts. Each
 * item's title and icon come from its AutoCleanCategory.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.listAndGrid.adapter.FeatureCategoryWithItemCountAdapter
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.translations.R

class AutoCleanCategoryAdapter :
    FeatureCategoryWithItemCountAdapter<FeatureCategoryItemWithItemCount<AutoCleanCategory>>() {

    /**
     * This one string resource is shared by every row, while the title and icon are looked up per
     * item.
     */
    override val countTextRes: Int = R.string.auto_clean_category_item_count

    override fun getTitleRes(item: FeatureCategoryItemWithItemCount<AutoCleanCategory>): Int = item.category.title

    override fun getIconRes(item: FeatureCategoryItemWithItemCount<AutoCleanCategory>): Int = item.category.icon
}

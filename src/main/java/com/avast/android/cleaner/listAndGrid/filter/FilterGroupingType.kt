/*
 * How a media and files list is grouped: not at all, by folder, by similarity (similar photos),
 * by month or by app category.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class FilterGroupingType(
    @StringRes val title: Int,
    @StringRes val navigationTitle: Int,
    val visibleInFilter: Boolean = true
) {
    NONE(R.string.filter_group_none, R.string.filter_group_none),
    FOLDER(R.string.filter_group_folder, R.string.filter_group_folder_navigation),
    MONTH(R.string.filter_group_month, R.string.filter_group_month_navigation),
    SIMILARITY(R.string.filter_group_similarity, R.string.filter_group_similarity_navigation, false),
    APP_CATEGORY(R.string.filter_group_app_category, R.string.filter_group_app_category_navigation, false)
}

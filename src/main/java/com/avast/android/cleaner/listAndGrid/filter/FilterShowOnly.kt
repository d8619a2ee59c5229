/*
 * Defines the "show only" filter options, each with a title resource, a default-action flag, an
 * optional premium flag and an optional permission flow. The companion picks which options and
 * sub-filters a sorting type offers.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.translations.R

enum class FilterShowOnly(
    @StringRes val title: Int,
    val isDefaultAction: Boolean,
    val isPremiumFeature: Boolean = false,
    val permissionFlow: PermissionFlowEnum? = null
) {
    NONE(R.string.亠, true),
    ALL_SIZES(R.string.ﾅ, true),
    ALL_DATES(R.string.ﾃ, true),

    // key filters
    SHOW_ALL(R.string.ĸ, true),
    /**
     * This is the only entry that carries a permission flow, and it is premium. APP_CAN_BE_STOPPED
     * is premium without one.
     */
    APP_CACHE(R.string.〳, false, true, PermissionFlowEnum.USAGE_ACCESS),
    APP_CAN_BE_STOPPED(R.string.〵, false, true),

    // date, screen time, size filters
    SIZE_20_MB(R.string.Ĺ, false),
    SIZE_50_MB(R.string.Ļ, false),
    DATE_OLDER_THAN_1_MONTH(R.string.ĵ, false),
    UNUSED(R.string.Ѓ, false);

    companion object {
        /**
         * SHOW_ALL always comes first. SIZE adds SIZE_50_MB and SCREEN_TIME adds UNUSED ahead of
         * the two app options.
         */
        fun getShowOnlyFilters(type: FilterSortingType) = when (type) {
            FilterSortingType.SIZE -> listOf(SHOW_ALL, SIZE_50_MB, APP_CACHE, APP_CAN_BE_STOPPED)
            FilterSortingType.SCREEN_TIME -> listOf(SHOW_ALL, UNUSED, APP_CACHE, APP_CAN_BE_STOPPED)
            else -> listOf(SHOW_ALL, APP_CACHE, APP_CAN_BE_STOPPED)
        }

        /**
         * Each sub-filter list starts with its default "all" option. Types other than SIZE and
         * FILE_DATE get no sub-filters.
         */
        fun getSubFilters(type: FilterSortingType) = when (type) {
            FilterSortingType.SIZE -> listOf(ALL_SIZES, SIZE_20_MB)
            FilterSortingType.FILE_DATE -> listOf(ALL_DATES, DATE_OLDER_THAN_1_MONTH)
            else -> emptyList()
        }
    }
}

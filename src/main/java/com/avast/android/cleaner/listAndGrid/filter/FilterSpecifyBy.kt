/*
 * Lists the "specify by" measures for a sorting type: battery drain variants and size variants.
 * The companion gives the options for a sorting type and its default choice.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

/**
 * Predefined [FilterSpecifyBy] options
 * @property title String resource id for the Filter Title
 * @property description String resource id for the Filter Description
 */
enum class FilterSpecifyBy(
    @StringRes val title: Int,
    @StringRes val description: Int?
) {
    /**
     * NONE is the only entry without a description. It is never offered in an options list and is
     * returned only as the fallback default.
     */
    NONE(R.string.ﾝ, null),
    TOTAL_DRAIN(R.string.נ, R.string.ϊ),
    BG_DRAIN(R.string.ז, R.string.ɹ),
    DRAIN_SPEED(R.string.ן, R.string.ʶ),
    TOTAL_SIZE(R.string.Υ, R.string.ϟ),
    APP_SIZE(R.string.Ŀ, R.string.ř),
    DATA_SIZE(R.string.ʇ, R.string.ʋ),
    CACHE_SIZE(R.string.ǰ, R.string.ɫ);

    companion object {

        /**
         * Retrieves list of [FilterSpecifyBy] instances by [filterSortingType]
         * @param filterSortingType An instance of [FilterSortingType]
         * @return List of [FilterSpecifyBy] instances or empty list
         */
        fun getSpecifyOptions(filterSortingType: FilterSortingType) =
            when (filterSortingType) {
                // BATTERY_USAGE and SIZE are the only sorting types with options. Each list's
                // first entry matches the default that getDefaultSpecifyBy returns.
                FilterSortingType.BATTERY_USAGE -> listOf(TOTAL_DRAIN, BG_DRAIN, DRAIN_SPEED)
                FilterSortingType.SIZE -> listOf(TOTAL_SIZE, APP_SIZE, DATA_SIZE, CACHE_SIZE)
                else -> emptyList()
            }

        /**
         * Retrieves default [FilterSpecifyBy] instance for [FilterSortingType]
         * @param filterSortingType An instance of [FilterSortingType]
         * @return Default [FilterSpecifyBy] instance or [NONE]
         */
        fun getDefaultSpecifyBy(filterSortingType: FilterSortingType) =
            when (filterSortingType) {
                // Keep these defaults in step with the first entries of getSpecifyOptions. Every
                // other type falls back to NONE, matching its empty options list.
                FilterSortingType.BATTERY_USAGE -> TOTAL_DRAIN
                FilterSortingType.SIZE -> TOTAL_SIZE
                else -> NONE
            }
    }
}

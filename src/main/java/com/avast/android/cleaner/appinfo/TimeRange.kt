/*
 * Defines the three usage-time windows. Each window links to the AppInfoService cache entry that
 * holds its data and carries unit, interval and label numbers.
 */
package com.avast.android.cleaner.appinfo

/**
 * The position values 0, 1 and 2 follow declaration order.
 */
enum class TimeRange(
    val position: Int,
    val unitsCount: Int,
    val usageCacheEnum: AppInfoService.Cache,
    val interval: Int,
    val labelInterval: Int
) {
    LAST_24_HOURS(
        position = 0,
        unitsCount = 24,
        usageCacheEnum = AppInfoService.Cache.USAGE_TIME_24H,
        interval = 1,
        labelInterval = 4
    ),
    LAST_7_DAYS(
        position = 1,
        unitsCount = 7,
        usageCacheEnum = AppInfoService.Cache.USAGE_TIME_7D,
        interval = 1,
        labelInterval = 7
    ),
    /**
     * This window has 4 units at interval 7, while LAST_7_DAYS has 7 units at interval 1.
     */
    LAST_4_WEEKS(
        position = 2,
        unitsCount = 4,
        usageCacheEnum = AppInfoService.Cache.USAGE_TIME_4W,
        interval = 7,
        labelInterval = 4
    )
}

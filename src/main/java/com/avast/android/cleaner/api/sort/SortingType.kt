/*
 * Lists the sort orders with fixed numeric ids; getById maps an id back to its constant and falls
 * back to NEWEST.
 */
package com.avast.android.cleaner.api.sort

enum class SortingType constructor(val id: Int) {
    NONE(0),
    SIZE(1),
    NAME(2),
    USAGE(3),
    NEWEST(4),
    TYPE(5),
    FOLDER(6),
    /**
     * No constant has id 7, so getById(7) returns NEWEST.
     */
    OPTIMIZABLE(8),
    OLDEST(9),
    USAGE_MEMORY(10),
    BATTERY_USAGE(11),
    DATA_USAGE(12),
    TIME_USAGE_24_HRS(13),
    TIME_USAGE_7_DAYS(14),
    TIME_USAGE_4_WEEKS(15),
    STOPPABILITY(16),
    STOPPABILITY_SYSTEM_ONLY(17),
    GROWING(18),
    TIME_USAGE_24_HRS_DESC(19),
    TIME_USAGE_7_DAYS_DESC(20),
    TIME_USAGE_4_WEEKS_DESC(21),
    UNUSED_7_DAYS(22),
    UNUSED_4_WEEKS(23),
    NOTIFYING(24),
    APP_CATEGORY(25);

    companion object {
        @JvmStatic
        fun getById(id: Int): SortingType {
            // Linear scan over all constants; the first id match wins.
            return values().find { it.id == id } ?: run {
                NEWEST
            }
        }
    }
}

/*
 * What a collection list is sorted by. Each type tells whether it applies to apps, to media and
 * files, or both, and which permission its values need.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.translations.R

enum class FilterSortingType(
    @StringRes val title: Int,
    val supportApps: Boolean,
    val supportMediaAndFiles: Boolean,
    val permissionFlow: PermissionFlowEnum? = null
) {
    SIZE(R.string.filter_sort_size, true, true),
    FILE_DATE(R.string.filter_sort_file_date, false, true),
    NAME(R.string.filter_sort_name, true, true),
    SCREEN_TIME(R.string.filter_sort_screen_time, true, false, PermissionFlowEnum.USAGE_ACCESS),
    TIMES_OPENED(R.string.filter_sort_times_opened, true, false, PermissionFlowEnum.USAGE_ACCESS),
    LAST_USED(R.string.filter_sort_last_used, true, false, PermissionFlowEnum.USAGE_ACCESS),
    BATTERY_USAGE(R.string.filter_sort_battery_usage, true, false, PermissionFlowEnum.USAGE_ACCESS),
    DATA_USAGE(R.string.filter_sort_data_usage, true, false, PermissionFlowEnum.USAGE_ACCESS),
    SIZE_CHANGE(R.string.filter_sort_size_change, true, false),
    NOTIFICATIONS(R.string.filter_sort_notifications, true, false, PermissionFlowEnum.NOTIFICATION_ACCESS)
}

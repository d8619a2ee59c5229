/*
 * Which apps a collection list shows: all, the ones the user installed, or the system ones.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class FilterSourceAppType(
    @StringRes val title: Int,
    @StringRes val titleToolbar: Int,
    @StringRes val description: Int? = null,
    val isChipShown: Boolean = true
) {
    ALL(R.string.filter_apps_all, R.string.filter_apps_all_toolbar),
    INSTALLED(R.string.filter_apps_installed, R.string.filter_apps_installed_toolbar),
    SYSTEM(R.string.filter_apps_system, R.string.filter_apps_system_toolbar, R.string.filter_apps_system_description);

    /**
     * System apps can't be uninstalled, so their list may turn the item actions off.
     */
    val canActionsBeDisabled: Boolean
        get() = this == SYSTEM
}

/*
 * The kinds of rows the quick-clean dashboard card lists, each with its title and icon.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.R

enum class DashboardQuickCleanCardRowType(@StringRes val title: Int, @DrawableRes val icon: Int) {
    UNNEEDED_FILES(R.string.dashboard_quick_clean_unneeded_files, android.R.drawable.ic_menu_delete),
    HIDDEN_CACHE(R.string.junk_clean_hidden_cache_title, android.R.drawable.ic_menu_view),
    FILES_TO_REVIEW(R.string.dashboard_quick_clean_files_to_review, android.R.drawable.ic_menu_agenda),
    FREE_SPACE(R.string.free_space, android.R.drawable.ic_menu_save)
}

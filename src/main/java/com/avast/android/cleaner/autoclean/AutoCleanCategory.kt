/*
 * Lists the content types auto-clean handles, each with a translated title and a drawable icon
 * exposed through ITab. @Parcelize makes the enum Parcelable, so a category can be passed in a
 * Bundle or Intent.
 */
package com.avast.android.cleaner.autoclean

import android.os.Parcelable
import com.avast.android.cleaner.tabSettings.ITab
import com.avast.android.cleaner.translations.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AutoCleanCategory(override val title: Int, override val icon: Int) : ITab, Parcelable {
    /**
     * The icon here comes from a different resource module than the other entries' icons.
     */
    JUNK_FILES(
        title = R.string.auto_clean_category_junk_files,
        icon = com.avast.android.cleaner.ui.R.drawable.ic_trash_dark
    ),
    PHOTOS(
        title = R.string.auto_clean_category_photos,
        icon = com.avast.android.ui.R.drawable.ic_photo_filled
    ),
    DOWNLOADS(
        title = R.string.auto_clean_category_downloads,
        icon = com.avast.android.ui.R.drawable.ic_files_downloads
    ),
    APP_DATA(
        title = R.string.auto_clean_category_app_data,
        icon = com.avast.android.ui.R.drawable.ic_files_app_data
    )
}

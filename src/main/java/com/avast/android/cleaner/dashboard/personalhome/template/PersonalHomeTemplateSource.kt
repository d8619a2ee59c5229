/*
 * Names the groups that personal home templates fall under, giving each a title string and an icon
 * drawable for its section on the template screen.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

/**
 * Enum class for template sources.
 */
enum class PersonalHomeTemplateSource(
    @StringRes val templateSourceName: Int,
    @DrawableRes val templateIcon: Int
) {
    /**
     * Entry order sets the section order.
     */
    APPS(R.string.personal_home_template_source_apps, com.avast.android.ui.R.drawable.ic_apps),
    PHOTOS(R.string.personal_home_template_source_photos, com.avast.android.ui.R.drawable.ic_photos),
    OTHER_FILES(R.string.personal_home_template_source_other_files, com.avast.android.ui.R.drawable.ic_files)
}

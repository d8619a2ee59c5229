/*
 * Enumerates feedback sections. Each entry pairs a nullable fragment class with string resources
 * for its title and description, and the forum entry has no class.
 */
package com.avast.android.cleaner.fragment.enums

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.translations.R

enum class FeedbackSection(
    val fragmentClass: Class<out Fragment>?,
    @StringRes val titleRes: Int,
    @StringRes val descRes: Int,
) {
    JUMP_TO_FORUM_SECTION(null, R.string.feedback_forum_title, R.string.feedback_forum_description),
}

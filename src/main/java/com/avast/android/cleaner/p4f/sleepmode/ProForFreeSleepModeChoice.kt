/*
 * Defines the two options offered on the sleep mode pro-for-free screen: a one-time use, paid for
 * by watching an ad or by spending cleaning credit, and an upgrade. For a given ProForFreeState,
 * each constant supplies its title, description, button title and button icon. Descriptions are
 * resolved into text right away through the application context, while titles and icons stay as
 * resource wrappers.
 */
package com.avast.android.cleaner.p4f.sleepmode

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.p4f.ProForFreeChoice
import com.avast.android.cleaner.p4f.ProForFreeState
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.DrawableResource
import com.avast.android.cleaner.util.SpannableUtil
import com.avast.android.cleaner.util.StringResource

enum class ProForFreeSleepModeChoice: ProForFreeChoice {
    ONE_TIME_USE {
        // Only ONE_TIME_USE is primary, so it is the emphasised option.
        override val isPrimary = true
        override val choiceNumber = 1

        override val titleRes =
            StringResource(com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_one_time_use_title)

        // The when covers all three states with no else, so adding a ProForFreeState fails to
        // compile until a description is added here.
        override fun getDescription(state: ProForFreeState): CharSequence = ProjectApp.instance.getString(
            when (state) {
                ProForFreeState.WATCH_VIDEO_AD -> com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_one_time_use_description_watch_ad
                ProForFreeState.VIDEO_AD_UNAVAILABLE -> com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_one_time_use_description_ad_unavailable
                ProForFreeState.CLEANING_CREDIT -> com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_one_time_use_description_cleaning_credit
            }
        )

        override fun getButtonTitleRes(state: ProForFreeState) = StringResource(
            when (state) {
                // Only CLEANING_CREDIT gets its own label, so WATCH_VIDEO_AD and
                // VIDEO_AD_UNAVAILABLE both show the watch-ad button title.
                ProForFreeState.CLEANING_CREDIT -> com.avast.android.cleaner.translations.R.string.p4f_button_use_cleaning_credit
                else -> com.avast.android.cleaner.translations.R.string.p4f_button_watch_ad
            }
        )

        override fun getButtonIconRes(state: ProForFreeState) = DrawableResource(
            when (state) {
                // Cleaning credit passes 0 instead of the premium logo used for the ad states.
                ProForFreeState.CLEANING_CREDIT -> 0
                else -> com.avast.android.cleaner.ui.R.drawable.ic_logo_premium_white_16dp
            }
        )
    },
    UPGRADE_TO_PREMIUM {
        override val isPrimary = false
        override val choiceNumber = 2

        override val titleRes =
            StringResource(com.avast.android.cleaner.translations.R.string.p4f_upgrade_title)

        // The same accent-coloured, bold description is returned whatever the state, because the
        // state parameter is not read.
        override fun getDescription(state: ProForFreeState): CharSequence = SpannableUtil.buildColoredSpannable(
            text = ProjectApp.instance.getString(com.avast.android.cleaner.translations.R.string.p4f_sleep_mode_upgrade_description),
            color = AttrUtil.resolveThemeData(
                ProjectApp.instance,
                com.avast.android.ui.R.attr.colorAccent
            ),
            bold = true
        )

        override fun getButtonTitleRes(state: ProForFreeState) =
            StringResource(com.avast.android.cleaner.translations.R.string.p4f_button_upgrade)

        // The upgrade button gets 0 as its icon in every state.
        override fun getButtonIconRes(state: ProForFreeState) = DrawableResource(0)
    }
}

/*
 * Defines the three choices on the quick-clean pro-for-free screen. For a given ProForFreeState,
 * each choice supplies its title, description, button label and button icon. Only
 * ONE_TIME_CLEANING changes with the state; the other two return the same content whatever state
 * they get. All text is resolved through ProjectApp.instance when it is requested. choiceNumber
 * numbers the choices 1 to 3, and only ONE_TIME_CLEANING is primary.
 */
package com.avast.android.cleaner.p4f.quickclean

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.p4f.ProForFreeChoice
import com.avast.android.cleaner.p4f.ProForFreeState
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.DrawableResource
import com.avast.android.cleaner.util.SpannableUtil
import com.avast.android.cleaner.util.StringResource

enum class ProForFreeQcChoice : ProForFreeChoice {
    ONE_TIME_CLEANING {
        override val titleRes: StringResource = StringResource(R.string.p4f_qc_one_time_cleaning_title)

        override fun getDescription(state: ProForFreeState): CharSequence {
            val context = ProjectApp.instance

            // The when covers every ProForFreeState without an else, so adding a new state fails
            // compilation until this branch list handles it.
            return when (state) {
                ProForFreeState.WATCH_VIDEO_AD -> context.getString(R.string.p4f_qc_one_time_cleaning_watch_video_description)
                ProForFreeState.VIDEO_AD_UNAVAILABLE -> context.getString(R.string.p4f_qc_one_time_cleaning_video_unavailable_description)
                ProForFreeState.CLEANING_CREDIT -> context.getString(R.string.p4f_qc_one_time_cleaning_credit_description)
            }
        }

        // Only CLEANING_CREDIT changes the label; WATCH_VIDEO_AD and VIDEO_AD_UNAVAILABLE both get
        // the watch-video text.
        override fun getButtonTitleRes(state: ProForFreeState): StringResource = StringResource(
            when (state) {
                ProForFreeState.CLEANING_CREDIT -> R.string.p4f_qc_one_time_cleaning_use_credit_button
                else -> R.string.p4f_qc_one_time_cleaning_watch_video_button
            }
        )

        override fun getButtonIconRes(state: ProForFreeState): DrawableResource = DrawableResource(
            when (state) {
                // With a credit, the choice returns id 0, the same icon value the other two
                // choices always return, so the play icon appears only when a video is involved.
                ProForFreeState.CLEANING_CREDIT -> 0
                else -> com.avast.android.cleaner.ui.R.drawable.ic_play_button
            }
        )
        override val choiceNumber: Int
            get() = 1
        override val isPrimary: Boolean
            get() = true
    },

    UPGRADE_TO_PREMIUM {
        override val titleRes: StringResource = StringResource(R.string.p4f_qc_upgrade_title)

        override fun getDescription(state: ProForFreeState): CharSequence {
            // Colors the whole description with the theme's colorAccent, resolved against the
            // application context, and makes it bold.
            return SpannableUtil.buildColoredSpannable(
                ProjectApp.instance.getString(R.string.p4f_qc_upgrade_description),
                AttrUtil.resolveThemeData(ProjectApp.instance, com.avast.android.ui.R.attr.colorAccent),
                bold = true
            )
        }

        override fun getButtonTitleRes(state: ProForFreeState): StringResource = StringResource(R.string.p4f_qc_upgrade_button)

        override fun getButtonIconRes(state: ProForFreeState): DrawableResource = DrawableResource(0)
        override val choiceNumber: Int
            get() = 2
        override val isPrimary: Boolean
            get() = false
    },

    FREE_CLEANING {
        override val titleRes: StringResource = StringResource(R.string.p4f_qc_free_cleaning_title)

        override fun getDescription(state: ProForFreeState): CharSequence {
            return ProjectApp.instance.getString(R.string.p4f_qc_free_cleaning_description)
        }

        override fun getButtonTitleRes(state: ProForFreeState): StringResource = StringResource(R.string.p4f_qc_free_cleaning_button)

        override fun getButtonIconRes(state: ProForFreeState): DrawableResource = DrawableResource(0)
        override val choiceNumber: Int
            get() = 3
        override val isPrimary: Boolean
            get() = false
    };

    /**
     * Redeclaring the interface members as abstract makes each constant implement every
     * ProForFreeChoice member itself.
     */
    abstract override val titleRes: StringResource

    abstract override fun getDescription(state: ProForFreeState): CharSequence

    abstract override fun getButtonTitleRes(
        state: ProForFreeState,
    ): StringResource

    abstract override fun getButtonIconRes(state: ProForFreeState): DrawableResource

    abstract override val choiceNumber: Int

    abstract override val isPrimary: Boolean
}

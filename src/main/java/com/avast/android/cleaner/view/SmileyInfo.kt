/*
 * Lists five smiley ratings from least to most interested. Each carries a normal and a disabled
 * drawable, a content label string and two scores that mirror each other around NO_OPINION.
 * SmileyView picks an entry by its ordinal from an XML integer, so the declaration order is part
 * of the layout contract. Reordering the entries changes which smiley a given attribute value
 * shows.
 */
package com.avast.android.cleaner.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.R
import com.avast.android.cleaner.translations.R as TranslationsR

/**
 * Which smiley got selected and related values.
 */
enum class SmileyInfo(
        @DrawableRes val icon: Int,
        @DrawableRes val disabledIcon: Int,
        val analysisScore: Int,
        val notificationScore: Int,
        @StringRes val contentLabelRes: Int
) {
    /**
     * Ordinal 0, and also SmileyView's default when its attribute is absent; its scores of -5 and
     * -2 are the negatives of VERY_INTERESTED's 5 and 2.
     */
    NOT_INTERESTED(
            icon = R.drawable.ic_smiley_not_interested,
            disabledIcon = R.drawable.ic_smiley_not_interested_disabled,
            analysisScore = -5,
            notificationScore = -2,
            contentLabelRes = TranslationsR.string.smiley_not_interested_content_label
    ),
    NOT_REALLY_INTERESTED(
            icon = R.drawable.ic_smiley_not_really_interested,
            disabledIcon = R.drawable.ic_smiley_not_really_interested_disabled,
            analysisScore = -3,
            notificationScore = -1,
            contentLabelRes = TranslationsR.string.smiley_not_really_interested_content_label
    ),
    /**
     * Neutral midpoint at ordinal 2, with both scores 0.
     */
    NO_OPINION(
            icon = R.drawable.ic_smiley_no_opinion,
            disabledIcon = R.drawable.ic_smiley_no_opinion_disabled,
            analysisScore = 0,
            notificationScore = 0,
            contentLabelRes = TranslationsR.string.smiley_no_opinion_content_label
    ),
    INTERESTED(
            icon = R.drawable.ic_smiley_interested,
            disabledIcon = R.drawable.ic_smiley_interested_disabled,
            analysisScore = 3,
            notificationScore = 1,
            contentLabelRes = TranslationsR.string.smiley_interested_content_label
    ),
    /**
     * Ordinal 4, the highest value SmileyView accepts.
     */
    VERY_INTERESTED(
            icon = R.drawable.ic_smiley_very_interested,
            disabledIcon = R.drawable.ic_smiley_very_interested_disabled,
            analysisScore = 5,
            notificationScore = 2,
            contentLabelRes = TranslationsR.string.smiley_very_interested_content_label
    ),
}

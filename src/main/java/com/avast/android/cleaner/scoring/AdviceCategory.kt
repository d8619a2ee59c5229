/*
 * Maps each ScoreCategory to a fixed list of string resource ids used as analytics ids, and looks
 * that list up by category. Each constant pairs one category with its ids, so the lookup is a
 * linear scan over five constants.
 */
package com.avast.android.cleaner.scoring

import com.avast.android.cleaner.R

enum class AdviceCategory(
    val category: ScoreCategory,
    val analyticsIdList: List<Int>
) {
    JUNK_ADVICE_CATEGORY(
        category = ScoreCategory.JUNK,
        analyticsIdList = listOf(R.string.stringTwentyThird),
    ),

    BOOST_ADVICE_CATEGORY(
        category = ScoreCategory.BOOST,
        analyticsIdList = listOf(R.string.stringFourth, R.string.stringThirteenth, R.string.stringSixteenth)
    ),

    APPS_ADVICE_CATEGORY(
        category = ScoreCategory.APPS,
        analyticsIdList = listOf(
            R.string.stringSeventeenth, R.string.stringSixth, R.string.stringFourteenth, R.string.stringThird,
            R.string.stringSecond, R.string.stringEleventh, R.string.stringEighth
        )
    ),

    PHOTOS_ADVICE_CATEGORY(
        category = ScoreCategory.PHOTOS,
        analyticsIdList = listOf(
            R.string.stringTwelfth, R.string.stringTwentySixth, R.string.stringNineteenth, R.string.stringTenth,
            R.string.stringFifth, R.string.stringFifteenth, R.string.stringTwentySecond, R.string.stringFirst,
            R.string.stringTwentySeventh
        )
    ),

    OTHER_ADVICE_CATEGORY(
        category = ScoreCategory.OTHER,
        analyticsIdList = listOf(R.string.stringTwentyFifth, R.string.stringTwentyFirst)
    );

    companion object {
        /**
         * Each of the five ScoreCategory values is owned by exactly one constant here, so the
         * search always matches and the non-null assertion does not throw.
         */
        fun findAnalyticsIdList(category: ScoreCategory) = values().firstOrNull { it.category == category }!!.analyticsIdList
    }
}

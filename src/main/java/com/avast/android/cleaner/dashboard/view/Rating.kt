/*
 * Lists the five rating levels, each with a score, an emoji drawable and a description string.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.R

/**
 * Scores run from 1 to 5 in declaration order, so ordinal is score minus one, as in GOOD: ordinal
 * 3, score 4.
 */
enum class Rating(val score: Int, @DrawableRes val emojiIcon: Int, @StringRes val description: Int) {
    VERY_BAD(1, R.drawable.ᖮ, com.avast.android.cleaner.translations.R.string.Ḽ),
    BAD(2, R.drawable.Ꭵ, com.avast.android.cleaner.translations.R.string.ᗀ),
    SO_SO(3, R.drawable.ᒢ, com.avast.android.cleaner.translations.R.string.Ḹ),
    GOOD(4, R.drawable.ᐤ, com.avast.android.cleaner.translations.R.string.ᵆ),
    GREAT(5, R.drawable.ᒡ, com.avast.android.cleaner.translations.R.string.Ḟ),
}

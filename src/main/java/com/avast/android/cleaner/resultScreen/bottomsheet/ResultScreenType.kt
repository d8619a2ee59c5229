/*
 * Lists the result screens the bottom sheet can serve, each with the string resource shown as its
 * description.
 */
package com.avast.android.cleaner.resultScreen.bottomsheet

import androidx.annotation.StringRes

import com.avast.android.cleaner.translations.R

enum class ResultScreenType(@StringRes val description: Int) {
    CLEAN(description = R.string.っ),
    BOOST(description = R.string.く),
}

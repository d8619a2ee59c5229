/*
 * Holds resource ids for one page's title, description and image, plus an optional button that is
 * null when the page has none.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WelcomeToProPage(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int,
    val button: Button?
) {

    /**
     * As a data class, equality compares both the title id and the onClick lambda, which lambdas
     * match only by reference.
     */
    data class Button(
        @StringRes val titleRes: Int,
        val onClick: (Any?, Any?, Any?) -> Unit
    )
}

/*
 * Holds resource ids for one page's title, description and image, plus an optional button that is
 * null when the page has none.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavController

data class WelcomeToProPage(
    @StringRes val titleResId: Int,
    @StringRes val descResId: Int,
    @DrawableRes val iconResId: Int,
    val button: Button?
) {

    /**
     * As a data class, equality compares both the text id and the onClick lambda, which lambdas
     * match only by reference.
     */
    data class Button(
        @StringRes val textRes: Int,
        val onClick: (Activity, NavController) -> Unit
    )
}

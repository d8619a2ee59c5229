/*
 * Holds one shared composable lambda, created once as a top-level val, that draws the
 * result-screen icon from a feed drawable with a localized content description.
 */
package com.avast.android.cleaner.resultScreen.config

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.avast.android.feed2.core.R

internal val resultScreenIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.drawableThird),
        contentDescription = stringResource(com.avast.android.cleaner.translations.R.string.icon_content_description),
    )
}

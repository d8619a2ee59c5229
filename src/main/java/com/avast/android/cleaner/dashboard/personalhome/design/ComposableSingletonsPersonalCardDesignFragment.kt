/*
 * Holds one composable lambda that draws the card icon from a drawable resource, with a localized
 * content description and the theme's low-emphasis on-surface tint.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

/**
 * The lambda is an object property, so it is created once and the same instance is reused by every
 * caller.
 */
object ComposableSingletonsPersonalCardDesignFragment {
    // Icon with a low-emphasis tint, shared by the card design screen
    val cardIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_card_icon),
            contentDescription = stringResource(
                com.avast.android.cleaner.translations.R.string.card_icon_description
            ),
            tint = UiTheme.colors.onSurfaceLowEmphasis
        )
    }
}

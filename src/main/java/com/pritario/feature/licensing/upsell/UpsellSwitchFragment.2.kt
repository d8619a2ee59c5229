/*
 * Renders one tappable list row for an upsell option from resource ids. The title and optional
 * subtitle go in the content slot, a badged icon goes at the start, and the end slot is left
 * empty. Icon and badge colours are read from UiTheme on each composition, and taps on the whole
 * row go to the caller's onClick.
 */
package com.pritario.feature.licensing.upsell

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.ʴ
import com.avast.android.ui.compose.components.listitems.ʾ
import com.avast.android.ui.compose.utils.LazyString

/**
 * Must be called from composable code. A null subtitleRes gives no subtitle, because let only
 * wraps non-null ids in LazyString.Res.
 */
@Composable
fun UpsellSwitchLayout(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    onClick: () -> Unit
) {
    // The empty end lambda keeps the trailing slot blank.
    UiListItem(
        content = {
            ʴ(
                header = LazyString.Res(titleRes),
                subtitle = subtitleRes?.let { LazyString.Res(it) }
            )
        },
        start = {
            // Icon with a badge in the start slot
            ʾ(
                iconModel = UiIconModel.Res(iconRes, UiTheme.ˊ().ˮ(), null, null),
                contentColor = UiTheme.ˊ().י(),
                badge = UiIconWithBadge.Badge.Icon(R.drawable.ʹ, UiTheme.ˊ().ۦ())
            )
        },
        end = { },
        onClick = onClick
    )
}

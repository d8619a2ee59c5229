/*
 * Places two no-op primary icon buttons in a row, each weighted 1f so they split the row's width
 * equally. It must run in RowScope because weight is only available there.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiIconButton

@Composable
internal fun RowScope.UiDashboardCardPreviewRowButtons() {
    // Weight comes before padding, so the 16 dp gap is taken out of this button's own half. For
    // example, in a 200 dp row each slot is 100 dp, and this button draws in 84 dp.
    UiIconButton(
        onClick = {},
        type = UiButtonType.PRIMARY,
        icon = R.drawable.icon_primary,
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp)
    )
    // This button has no padding, so the gap appears only between the two buttons and not after
    // the last one.
    UiIconButton(
        onClick = {},
        type = UiButtonType.PRIMARY,
        icon = R.drawable.icon_secondary,
        modifier = Modifier.weight(1f),
    )
}

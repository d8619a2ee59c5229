/*
 * Stacks five sample dashboard cards in one padded column, one for each card type and kind of
 * action content. The content covers a single button, the results of criticalContent() and
 * mediaContent(), a horizontal button group and a row of weighted icon buttons.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun UiDashboardCardPreviewColumn() {
    // Five cards give four 16 dp gaps, so the column adds 64 dp of spacing plus 32 dp of vertical
    // padding around its cards.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // No type is passed, so this card falls back to UiDashboardCard's default type. Its
        // content lambda calls a RowScope extension, so UiDashboardCard must invoke content within
        // a row scope.
        UiDashboardCard(
            title = LazyString.Str("Run Smart Scan"),
            text = LazyString.Str("Find and fix security risks and privacy issues."),
            content = { UiDashboardCardPreviewScanButton() }
        )

        // criticalContent() is called here and its return value is passed as content, so that call
        // must itself yield the content lambda.
        UiDashboardCard(
            title = LazyString.Str("See if your scam protection is fully on"),
            text = LazyString.Str("Ensure the tools that block scam calls, texts, and fake sites are protecting you."),
            type = UiDashboardCardType.CRITICAL,
            content = criticalContent()
        )

        // The WARNING type is paired with mediaContent(), which is also called directly to produce
        // the content.
        UiDashboardCard(
            title = LazyString.Str("Clean your media with Exemplar Tidy"),
            text = LazyString.Str("Easily remove duplicates, blurry shots, and large media files to keep your iPhone organized and running smoothly."),
            type = UiDashboardCardType.WARNING,
            content = mediaContent()
        )

        // Uses the same CRITICAL type as the second card but with a two-button group, to show that
        // type with more than one action.
        UiDashboardCard(
            title = LazyString.Str("Your device is at risk"),
            text = LazyString.Str("Critical issues detected. Run a Smart Scan now to fix them and restore protection."),
            type = UiDashboardCardType.CRITICAL,
            content = { UiDashboardCardPreviewGroup() }
        )

        // DEFAULT is passed explicitly. The content is the row of weighted icon buttons, which
        // share the card's row width.
        UiDashboardCard(
            title = LazyString.Str("Do you enjoy Exemplar Suite?"),
            text = LazyString.Str("If you like using this app, please rate us on App Store."),
            type = UiDashboardCardType.DEFAULT,
            content = { UiDashboardCardPreviewRowButtons() }
        )
    }
}

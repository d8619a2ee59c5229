/*
 * Renders a SummaryLinkCard as a full-width list item. It has a title with a pluralized item-count
 * subtitle, the shared icon start slot, the chevron end slot, and a tap that launches the card's
 * onClick. UiListItem gets its arguments by position, so their order must stay as it is.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.result.resultScreen.card.ResultCard
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.coroutines.launch

class ResultSummaryLinkCardUiProvider : ResultCardUiProvider.GenericUiProvider<ResultCard.SummaryLinkCard> {

    /**
     * The scope is remembered inside the returned lambda. It belongs to wherever that lambda is
     * composed, and clicks launched in it are cancelled once the lambda leaves composition.
     */
    override fun provideUi(card: ResultCard.SummaryLinkCard): @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()
        UiListItem(
            {
                // itemCount is passed twice: once to pick the plural form and once as the format
                // argument. In English, a count of 1 picks the singular text and 5 picks the
                // plural text, with 5 filled in.
                val quantityString = LocalContext.current.resources
                    .getQuantityString(R.plurals.resultSummaryItems, card.numberOfItems, card.numberOfItems)
                uiWidgetTitleSubtitle(
                    title = LazyString.Res(R.string.resultSummaryTitle),
                    subtitle = LazyString.Str(quantityString)
                )
            },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .testTag("ResultScreen.SummaryLinkCard"),
            ComposableSingletonsResultCardUiProvidersKt.summaryLinkStartSlot,
            ComposableSingletonsResultCardUiProvidersKt.summaryLinkEndSlot,
            // The card action runs in the composition's coroutine scope
            { coroutineScope.launch { card.onClick() } }
        )
    }
}

/*
 * Shows a feed card of the result screen: the feed's own view, when it has one, embedded in the
 * list at full width.
 */
package com.avast.android.cleaner.result.resultScreen.view

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

class ResultFeedCardUiProvider : ResultCardUiProvider.GenericUiProvider<ResultCard.FeedCard> {

    override fun provideUi(card: ResultCard.FeedCard): @Composable () -> Unit = {
        val feedView = card.feedView
        if (feedView != null) {
            AndroidView(
                factory = {
                    // A view can have one parent only; a recomposed card takes it over.
                    (feedView.parent as? ViewGroup)?.removeView(feedView)
                    feedView
                },
                modifier = Modifier.fillMaxWidth().testTag("ResultScreen.FeedCard${card.index}"),
            )
        }
    }
}

/*
 * Groups the card models of one feed with the event marking that its loading finished.
 */
package com.avast.android.feed.presentation.model

import com.avast.android.feed.tracking.FeedEvent

data class FeedShowModel(
    val cards: List<CardShowModel>,
    val event: FeedEvent.LoadingFinished
)

/*
 * Pairs a list of loaded cards with a FeedEvent.LoadingFinished event.
 */
package com.avast.android.feed.domain.model.loaded

import com.avast.android.feed.tracking.FeedEvent

data class LoadedFeedModel(val cards: List<List<LoadedCardModel>>, val event: FeedEvent.LoadingFinished)

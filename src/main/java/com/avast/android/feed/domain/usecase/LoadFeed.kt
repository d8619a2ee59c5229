/*
 * Loads the cards of a feed model (resources of core cards, content of external cards) into a
 * loaded feed model.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.domain.model.loaded.LoadedFeedModel
import com.avast.android.feed.domain.model.plain.FeedModel
import com.avast.android.feed.params.CardExtras
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

interface LoadFeed {
    suspend fun load(
        model: FeedModel,
        weakActivity: WeakReference<*>,
        coroutineScope: CoroutineScope,
        cardExtras: CardExtras?
    ): LoadedFeedModel
}

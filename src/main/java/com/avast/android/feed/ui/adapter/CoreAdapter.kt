/*
 * Shows a feed's cards in a RecyclerView and reports when the feed is shown and left. The
 * bindHolder lambda binds card contents, and each card's layout resource id serves as the view
 * type that onCreateViewHolder inflates. The first attach records the show time and tracks a Shown
 * event; each detach after that tracks a Left event with the elapsed time. Attach and detach also
 * bind and unbind a custom tab service on the application context.
 */
package com.avast.android.feed.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.feed.presentation.CardDataSetUpdater
import com.avast.android.feed.presentation.model.CardShowModel
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.ui.FeedRecyclerAdapter
import com.avast.android.feed.ui.utils.customtab.CustomTabActivityHelper
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

class CoreAdapter(
    private val feed: FeedShowModel,
    private val bindHolder: (itemView: View, cardModel: CardShowModel) -> Unit,
    private val tracker: Tracker<DomainEvent>,
    private val cardDataSetUpdater: CardDataSetUpdater
) :
    FeedRecyclerAdapter<CardShowModel>(DiffUtilItemCallback()) {

    private var shownEvent: FeedEvent.Shown? = null
    private var leftEvent: FeedEvent.Left? = null
    /**
     * Long.MIN_VALUE means the feed has not been shown yet; it is set on the first attach and
     * never reset, so later attaches track no further Shown event.
     */
    private var shownTimeMillis: Long = Long.MIN_VALUE
    private val customTabHelper by lazy { CustomTabActivityHelper() }

    /**
     * For an empty list the range is 0..-1, so every position is rejected.
     */
    private fun isValidPosition(position: Int): Boolean = position in 0..currentList.size - 1

    private fun getCardShortAnalyticsId(position: Int): String? =
        if (isValidPosition(position)) getItem(position).cardShortAnalyticsId else null

    init {
        // The stable ids come from getItemId, which uses only the uuid's least significant bits.
        setHasStableIds(true)
    }

    /** Shows the card list after a change reported by the CardDataSetUpdater. */
    fun onCardsUpdated(cards: List<CardShowModel>) {
        submitList(cards)
    }

    private fun createShownEvent(loaded: FeedEvent.LoadingFinished): FeedEvent.Shown =
        FeedEvent.Shown(loaded.sessionData, loaded.feedData, loaded.isFallback, loaded.cacheType)

    private fun createLeftEvent(shown: FeedEvent.Shown, timeOnScreen: Long): FeedEvent.Left =
        FeedEvent.Left(shown.sessionData, shown.feedData, timeOnScreen)

    override fun getItemViewType(position: Int): Int = getItem(position).type.layoutResId

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindHolder.invoke(holder.itemView, getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Reports how long the feed was on screen since it was first shown
        shownEvent?.also { shown ->
            if (shownTimeMillis != Long.MIN_VALUE) {
                val timeOnScreen = System.currentTimeMillis() - shownTimeMillis
                // For example, shown at 1000 and detached at 4500 gives timeOnScreen 3500 ms; the
                // tracked event is also kept in leftEvent.
                leftEvent = createLeftEvent(shown, timeOnScreen).also {
                    tracker.track(it)
                }
            }
        }

        customTabHelper.unbindService(recyclerView.context.applicationContext)
    }

    override fun getItemId(position: Int): Long = getItem(position).uuid.leastSignificantBits

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CardViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (shownTimeMillis == Long.MIN_VALUE) {
            shownTimeMillis = System.currentTimeMillis()
            shownEvent = createShownEvent(feed.event).also {
                tracker.track(it)
            }
        }

        customTabHelper.bindService(recyclerView.context.applicationContext)
    }
}

/*
 * RecyclerView adapter for adviser cards. The caller gives it the full list with setAllItems, and
 * refreshVisibleCards then keeps the cards whose shouldShow is true, numbers the non-premium ones
 * and notifies the view. removeCard records where a card left the list, so the next refresh
 * notifies only from that position onward instead of redrawing everything. Each card's cardType
 * also serves as the layout resource inflated for its row.
 */
package com.avast.android.cleaner.adviser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PremiumAdviceCard
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleanercore.adviser.advices.Advice

import dev.zacsweers.metro.Inject

@Inject
class AdviserAdapter(private val thumbnailLoaderService: ThumbnailLoaderService) :
    RecyclerView.Adapter<AdviserAdapter.AdviceViewHolder>() {

    private var visibleCards: MutableList<AdviceCard> = mutableListOf()
    private var allItems: List<AdviceCard?> = listOf()


    /**
     * A value of -1 means no removal is pending. Any value of 0 or more is the index that
     * removeCard captured.
     */
    private var pendingRemovalPosition = -1

    override fun getItemCount(): Int = visibleCards.size

    override fun getItemViewType(position: Int): Int = visibleCards[position]!!.cardType

    fun setAllItems(items: List<AdviceCard?>) {
        allItems = items
    }

    fun countStandardCards(): Int {
        // we display numbers on all non-premium advices
        return visibleCards.count { it !is PremiumAdviceCard }
    }

    /**
     * Returns the position of the first card that is consumed but still waiting for its animation.
     * It returns -1 when there is none, because indexOf(null) matches nothing in this list.
     */
    fun indexOfCardAwaitingAnimation(): Int {
        val category = visibleCards.find { it.consumptionState == Advice.ConsumptionState.CONSUMED_WAITING_FOR_ANIMATION }
        return visibleCards.indexOf(category)
    }

    override fun onBindViewHolder(holder: AdviceViewHolder, position: Int) {
        visibleCards[position]!!.bind(holder.itemView, thumbnailLoaderService)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return AdviceViewHolder(view)
    }

    fun refreshVisibleCards() {
        // take card by card and select those which should be visible; then refresh UI
        visibleCards = allItems.filterNotNull().filter { it.shouldShow() }.toMutableList()
        numberCards()
        if (pendingRemovalPosition >= 0) {
            notifyPendingRemoval()
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Badges count only standard cards. With the list [standard, premium, standard], the badges
     * are 1 and 2, and the premium card's badge is left untouched.
     */
    private fun numberCards() {
        var index = 1

        for (card in visibleCards) {
            // skip premium advice.
            if (card is PremiumAdviceCard) {
                continue
            }

            card.setBadgeCount(index)
            index++
        }
    }

    private fun notifyPendingRemoval() {
        notifyItemRangeChanged(pendingRemovalPosition, visibleCards.size - pendingRemovalPosition)

        notifyItemRemoved(pendingRemovalPosition)
        // Resetting the position makes later refreshes use a full notify until removeCard is
        // called again.
        pendingRemovalPosition = -1
    }

    fun removeCard(adviceCard: AdviceCard) {
        // The index is read before the removal. If the card is not in the list, the index is -1
        // and the next refresh falls back to a full notify.
        pendingRemovalPosition = visibleCards.indexOf(adviceCard)
        visibleCards.remove(adviceCard)
    }

    class AdviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

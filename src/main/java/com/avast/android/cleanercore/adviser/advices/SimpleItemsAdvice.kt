/*
 * Extends SimpleAdvice with a group of scanned items and exposes only those whose state flag 2 is
 * not locked; subclasses supply bindCard.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class SimpleItemsAdvice(
    titleResId: Int,
    description: String,
    private val group: AbstractGroup,
    buttonText: String,
    iconResId: Int,
    analyticsId: String
) : SimpleAdvice(titleResId, description, buttonText, iconResId, analyticsId) {

    /**
     * Filtered on first access and cached, so items locked afterwards still appear. canBeConsumed
     * is false when the group is empty or every item is locked.
     */
    private val filteredItems: List<IGroupItem> by lazy { group.items.filterNotProcessedYet() }

    override val items: List<IGroupItem>  get() = filteredItems

    override val canBeConsumed: Boolean get() = filteredItems.isNotEmpty()

    abstract fun bindCard(context: Context)

    private companion object {
        private fun Collection<IGroupItem>.filterNotProcessedYet() = filter {
            !it.isStateFlagLocked(2)
        }
    }
}

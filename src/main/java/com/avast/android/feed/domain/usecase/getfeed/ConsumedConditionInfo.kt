/*
 * Records shown cards by key and reports whether a card is consumed.
 */
package com.avast.android.feed.domain.usecase.getfeed

interface ConsumedConditionInfo {

    fun markCardShown(cardKey: String)

    fun isCardConsumed(cardKey: String): Boolean
}

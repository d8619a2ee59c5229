/*
 * A mutable holder of card reset requests that is compared by value over its map and its flag, so
 * instances with the same contents are equal.
 */
package com.avast.android.feed.params.conditions

class ResettableConditions {
    /*
    resetAll defines whether all cards or only the cards in cardsToReset have to be reset
    cardsToReset maps a card id to the conditions that should be reset for it
    */
    var cardsToReset: MutableMap<String, MutableSet<ResettableType>>? = null
    var resetAll: Boolean = false

    /**
     * Equal only when both the map, compared by contents, and the flag match; because both are
     * vars, the result follows their current values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResettableConditions) return false

        if (cardsToReset != other.cardsToReset) return false
        if (resetAll != other.resetAll) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map contributes 0, then the flag is mixed in with the usual 31 multiplier,
        // keeping hashCode consistent with equals.
        var result = cardsToReset?.hashCode() ?: 0
        result = 31 * result + resetAll.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResettableConditions(cardsToReset=$cardsToReset, resetAll=$resetAll)"
    }
}

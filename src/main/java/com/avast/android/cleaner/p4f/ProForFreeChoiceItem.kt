/*
 * Pairs a choice with its count, optional size, UI state and click callback; equality and hash use
 * the choice alone, so two items with the same choice but different counts or states compare
 * equal.
 */
package com.avast.android.cleaner.p4f

class ProForFreeChoiceItem<T : ProForFreeChoice>(
    val choice: T,
    val count: Int,
    val size: Long?,
    val state: ProForFreeState,
    val onButtonClicked: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProForFreeChoiceItem<*>
        if (choice != other.choice) return false
        return true
    }

    override fun hashCode(): Int {
        return choice.hashCode()
    }

    fun withState(newProForFreeState: ProForFreeState): ProForFreeChoiceItem<T> {
        return ProForFreeChoiceItem(choice, count, size, newProForFreeState, onButtonClicked)
    }

}

/*
 * Loaded list state with value equality over its data and flag. Since CollectionData compares by
 * reference, every refresh yields an unequal state even with identical items, so the StateFlow
 * emits it.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

class LoadedState(
    val data: CollectionListViewModel.CollectionData,
    val canActionsBeDisabled: Boolean,
) : State() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadedState) return false

        if (data != other.data) return false
        if (canActionsBeDisabled != other.canActionsBeDisabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + canActionsBeDisabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadedState(data=$data, canActionsBeDisabled=$canActionsBeDisabled)"
    }
}

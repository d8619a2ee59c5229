/*
 * Final state of a cleaning queue: the flow it ran for and the outcome of each of its items, with
 * the totals the result screens, widget and notifications show.
 */
package com.avast.android.cleanercore2.model

class CleanerResult(
    val flowType: Any,
    items: Collection<ResultItem<*>>,
) : CleanerOperationState() {

    val items: Collection<ResultItem<*>> = items

    val resultItems: Collection<ResultItem<*>>
        get() = items

    val successfulItems: List<ResultItem<*>>
        get() = items.filter { it.isSuccess }

    val failedItems: List<ResultItem<*>>
        get() = items.filter { it.isFailed }

    /**
     * Bytes freed by all items, as each item reports them.
     */
    val cleanedSpace: Long
        get() = items.sumOf { it.cleanedRealSpace.coerceAtLeast(0L) }

    val size: Long
        get() = cleanedSpace

    val byteCountCleared: Long
        get() = cleanedSpace

    fun getCleanedBytes(): Long = cleanedSpace

    fun freedBytes(): Long = cleanedSpace

    /**
     * Share of the items cleaned successfully, in percent; an empty result counts as 100 %.
     */
    val percentage: Int
        get() = if (items.isEmpty()) 100 else successfulItems.size * 100 / items.size

    @Volatile
    private var tracked = false

    fun isTracked(): Boolean = tracked

    fun setTracked(tracked: Boolean) {
        this.tracked = tracked
    }

    override fun toString(): String = "CleanerResult(flowType=$flowType, items=${items.size}, cleanedSpace=$cleanedSpace)"
}

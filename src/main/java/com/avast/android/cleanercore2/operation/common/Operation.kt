/*
 * Defines the shared lifecycle of cleaning operations: onStart receives all items, processInternal
 * runs once per item, and onEnd runs at the end. processInternal calls the subclass's process,
 * copies its result onto the ResultItem, calls onItemProcessingEnd, and then launches
 * postProcessAsync on the IO dispatcher as a child of the caller's coroutine. currentItem and
 * configuration hold the state for the current item. cancel clears isOperationActive, which
 * subclasses and the post-processing check can read.
 */
package com.avast.android.cleanercore2.operation.common

import android.content.Context
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * This is base class for all cleaning operations
 */
abstract class Operation<ProcessingItemType : IGroupItem, ConfigurationType> : Comparable<Operation<*, *>> {

    lateinit var context: Context

    /**
     * Starts true, and only cancel sets it to false; nothing here resets it, so a cancelled
     * instance stays inactive.
     */
    var isOperationActive = true
        private set

    /**
     * Set while process and onItemProcessingEnd run, then cleared; the log helpers put it in front
     * of each message.
     */
    protected var currentItem: ProcessingItemType? = null
        private set

    /**
     * Holds the item's payload after an unchecked cast; it is never cleared, so it keeps the last
     * item's payload.
     */
    protected var configuration: ConfigurationType? = null
        private set

    /**
     * Operation is made interactive when there is user interaction required (clicking button, swiping item, etc.)
     */
    open val isInteractive: Boolean = false

    /**
     * The higher this number is, the sooner the operation is executed. Sorting in reversed order.
     */
    open val priority: Int = 0

    /**
     * ID that is passed to usage tracking.
     */
    abstract val trackingId: String

    /**
     * Reason used for the remaining items when the whole operation ends and the result of each item is not known
     */
    internal var remainingItemsFailReason: AnyFailReason = CommonFailReason.CANCELED

    override fun compareTo(other: Operation<*, *>): Int {
        // Negating the comparison sorts higher priority first: with priorities 5 and 1 the result
        // is -(1) = -1, so the priority 5 operation comes first.
        var result = -priority.compareTo(other.priority)
        // When priorities are equal, the class name decides the order, so two different operation
        // types with the same priority still get a fixed order.
        if (result == 0) result = this.javaClass.name.compareTo(other.javaClass.name)
        return result
    }

    fun cancel(failReason: AnyFailReason = CommonFailReason.CANCELED) {
        isOperationActive = false
        remainingItemsFailReason = failReason
    }

    /**
     * This method is called when operation is about to start. Passes collection of items that would be processed.
     */
    open suspend fun onStart(items: List<ResultItem<ProcessingItemType>>) {}

    /**
     * This function runs blocking process of cleaning of the item.
     * @param item: Object cleaning of which you want to execute
     * @param position: Position of item in the collection you passed.
     * @return Result of processing the item, or null if there is none.
     */
    abstract suspend fun process(context: Context, item: ProcessingItemType, position: Int): OperationResult?

    /**
     * Use this method for running any async operations after the item was processed.
     * @param item: Item you want to run operation on.
     */
    open suspend fun postProcessAsync(context: Context, item: ResultItem<ProcessingItemType>): OperationResult? = null

    /**
     * This is called when item was processed, before its post-processing is started.
     */
    open suspend fun onItemProcessingEnd(item: ResultItem<ProcessingItemType>, position: Int) {}

    /**
     * This method is called when operation has finished.
     */
    open suspend fun onEnd(items: List<ResultItem<ProcessingItemType>>) {}

    /**
     * A null result leaves the item unchanged, so a null from postProcessAsync keeps the values
     * set by the synchronous result.
     */
    private fun applyResult(item: ResultItem<ProcessingItemType>, result: OperationResult?) {
        if (result != null) {
            item.failReason = result.failReason
            item.cleanedSpace = result.size
            item.cleanedRealSpace = result.duration
        }
    }

    internal suspend fun processInternal(
        context: Context,
        resultItem: ResultItem<ProcessingItemType>,
        position: Int
    ) {
        this.currentItem = resultItem.groupItem
        @Suppress("UNCHECKED_CAST") // it's caused by generic nature of ResultItem and Operation, we can't switch to processing null configuration here
        this.configuration = resultItem.payload as ConfigurationType?
        val syncResult = process(context, resultItem.groupItem, position)
        applyResult(resultItem, syncResult)

        // Runs before post-processing is launched, so it sees only the synchronous result.
        onItemProcessingEnd(resultItem, position)

        // The job is not awaited, so processInternal returns while the block may still be running;
        // the caller's coroutine still completes only after it finishes.
        doAsync {
            val asyncResult = postProcessAsync(context, resultItem)
            applyResult(resultItem, asyncResult)

            // a cancelled operation doesn't have to provide any result
            if (isOperationActive && resultItem.failReason == CommonFailReason.UNDEFINED) {
                DebugLog.error("Operation ${this@Operation::class.java.simpleName} doesn't properly setup result for item ${resultItem.groupItem}.")
            }
        }

        this.currentItem = null
    }

    /**
     * Messages read "ClassName - item - message", or "ClassName - message" when there is no
     * current item.
     */
    fun log(message: String) {
        DebugLog.debug(this::class.java.simpleName + " - " + (currentItem?.let { "$it - " }
            ?: "") + message)
    }

    fun logI(message: String) {
        DebugLog.info(this::class.java.simpleName + " - " + (currentItem?.let { "$it - " }
            ?: "") + message)
    }

    fun logW(message: String) {
        DebugLog.warning(this::class.java.simpleName + " - " + (currentItem?.let { "$it - " }
            ?: "") + message)
    }

    protected suspend fun doAsync(block: suspend (CoroutineScope.() -> Unit)): Job {
        // The new scope keeps the current Job as parent, so cancelling the caller also cancels the
        // block; Dispatchers.IO replaces only the dispatcher.
        return CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            block.invoke(this)
        }
    }

    companion object {
        const val NO_USER_CONFIRMATION_TRACKING_ID = "no_user_confirm"
    }
}

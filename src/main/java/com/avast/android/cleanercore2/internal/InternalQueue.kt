/*
 * Holds a set of result items and runs each one through the operation class it names, reporting
 * progress on a StateFlow. Callers fill the set through the MutableSet methods, then call
 * executeAsync once. That call holds a partial wake lock, groups items by operation class, reuses
 * one operation instance per class from a cache, and processes the items one by one on
 * Dispatchers.Default. A second coroutine waits for that work, emits a CleanerResult carrying the
 * queue itself, updates the flags and releases the lock.
 */
package com.avast.android.cleanercore2.internal

import android.content.Context
import android.os.PowerManager
import android.os.SystemClock
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.DummySimulationOperation
import com.avast.android.cleanercore2.operation.common.Operation
import com.avast.android.cleanercore2.shortTimeoutMillis
import eu.inmite.android.fw.DebugLog
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Represents queue of items that will be gradually processed by their operations
 *
 * @property priority number that defines order in which this queue will be executed
 * @property flowType type that identifies related execution flow
 * @property state StateFlow providing progress updates
 * @property isCancelled whether execution was already cancelled (but still can be running)
 */
internal class InternalQueue(
    val priority: Int,
    val flowType: Any,
) : MutableSet<ResultItem<out IGroupItem>> {
    /**
     * Together with isFinished, this lets a queue run only once; it is true from the start of
     * processing until the final result is emitted.
     */
    var isExecuting = false
        private set
    var isFinished = false
        private set
    var isCancelled = false
        private set

    private val items = mutableSetOf<ResultItem<out IGroupItem>>()

    /**
     * Starts as NotExecuted, receives RunningProgress updates while items run, and ends with a
     * CleanerResult.
     */
    private val mutableState = MutableStateFlow<CleanerOperationState>(CleanerOperationState.NotExecuted)

    val state = mutableState as StateFlow<CleanerOperationState>

    /**
     * Cache keyed by operation class, so items that name the same class share one instance and its
     * context.
     */
    private val operations = mutableMapOf<KClass<Operation<IGroupItem, *>>, Operation<IGroupItem, *>>()

    @Suppress("UNCHECKED_CAST")
    private fun getOrCreateOperation(kc: KClass<out Operation<IGroupItem, *>>, context: Context): Operation<IGroupItem, *> {
        // On a miss, the operation is built with its no-argument constructor, given the context
        // and stored. A later call with the same class returns the stored instance and keeps the
        // first context.
        return operations[kc] ?: kc.java.newInstance().apply {
            this.context = context
            operations[kc as KClass<Operation<IGroupItem, *>>] = this
        }
    }

    /**
     * size goes through itemCount, so both report the size of the backing item set.
     */
    override val size: Int
        get() = itemCount

    val itemCount: Int
        get() = items.size

    override fun add(element: ResultItem<out IGroupItem>): Boolean = items.add(element)

    override fun addAll(elements: Collection<ResultItem<out IGroupItem>>): Boolean = items.addAll(elements)

    override fun clear() {
        items.clear()
    }

    /**
     * contains and remove delegate to named helpers that callers can also use directly.
     */
    override fun contains(element: ResultItem<out IGroupItem>): Boolean = containsItem(element)
    fun containsItem(element: ResultItem<out IGroupItem>): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<ResultItem<out IGroupItem>>): Boolean = items.containsAll(elements)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun iterator(): MutableIterator<ResultItem<out IGroupItem>> = items.iterator()

    override fun remove(element: ResultItem<out IGroupItem>): Boolean = removeItem(element)
    fun removeItem(element: ResultItem<out IGroupItem>): Boolean = items.remove(element)

    override fun removeAll(elements: Collection<ResultItem<out IGroupItem>>): Boolean = items.removeAll(elements)

    override fun retainAll(elements: Collection<ResultItem<out IGroupItem>>): Boolean = items.retainAll(elements)

    /** Cancel execution of this queue */
    fun cancel() {
        // Only sets the flag. The processing loop reads it before each item and then calls the
        // current operation's cancel.
        isCancelled = true
    }

    /**
     * Start execution of all items in this queue and return StateFlow.
     * This method itself returns immediately and does a rest of the processing in a background.
     *
     * @param context to be used during running of queue in background
     * @param scope to be used during running of queue in background
     * @param safeMode when true dry-run is performed
     */
    @Suppress("UNCHECKED_CAST")
    fun executeAsync(
        context: Context,
        scope: CoroutineScope,
        safeMode: Boolean,
    ): StateFlow<CleanerOperationState> {
        // startTimer goes into every progress update. mainProcessingFinishedMs is overwritten when
        // main processing ends and is used to time the post-processing.
        val startTimer = SystemClock.elapsedRealtime()
        var mainProcessingFinishedMs = startTimer

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Cleanup:InternalQueue.executeAsync()")
        // The timeout scales with item count: 20 items hold the lock for up to 20 times
        // shortTimeoutMillis. The finishing coroutine releases it earlier if it is still held.
        wl.acquire(shortTimeoutMillis * size)

        val alreadyExecuted = synchronized(this@InternalQueue) {
            (isExecuting || isFinished).also { if (!it) isExecuting = true }
        }

        val mainJob = scope.launch(Dispatchers.Default) {
            // This is thrown inside the launched coroutine, so the caller of executeAsync still
            // gets the state flow back.
            if (alreadyExecuted) throw IllegalStateException("Queue was already executed")
            DebugLog.d("InternalQueue.executeAsync(), items count: $size")

            // group queued items by operationClass into a single operation instance
            val queuedItemsByOperation = groupBy { it.operationClass }
                .mapKeys { getOrCreateOperation(it.key as KClass<out Operation<IGroupItem, *>>, context) }

            // process queued items of single operation
            var processedCount = 0
            // failedCount counts only items whose processInternal threw, and processedCount
            // includes those items.
            var failedCount = 0

            queuedItemsByOperation.forEach { operationWithItems ->
                val operation = if (safeMode) {
                    // In safe mode each group gets a fresh DummySimulationOperation built around
                    // the cached operation, and the loop calls this wrapper instead of the cached
                    // instance.
                    DummySimulationOperation(operationWithItems.key).also {
                        it.context = context
                    }
                } else {
                    operationWithItems.key
                }
                val queuedItems = operationWithItems.value as List<ResultItem<IGroupItem>>

                operation.onStart(queuedItems)

                DebugLog.d("InternalQueue.executeAsync() - start group ${operationWithItems.key} with ${queuedItems.size} items")
                // number of items of this group that went through processing
                var processedInGroup = 0
                queuedItems.forEachIndexed { index, item ->
                    if (operation.isOperationActive) {
                        if (isCancelled) {
                            operation.cancel()
                        }
                        // The count runs across all groups against the whole queue size. For
                        // example, the third item overall in a queue of 10 reports 2 of 10.
                        mutableState.emit(CleanerOperationState.RunningProgress(processedCount, size, item, operationWithItems.key.javaClass.kotlin, startTimer))
                        DebugLog.v("InternalQueue.executeAsync() - process item $item by ${operationWithItems.key}")
                        // Any Throwable from one item is caught so the remaining items still run.
                        // Timeouts are logged as errors and other failures at wtf level.
                        try {
                            operation.processInternal(context, item as ResultItem<IGroupItem>, index)
                        } catch (t: Throwable) {
                            failedCount++
                            val exceptionMessage = t.message
                            if (t is TimeoutCancellationException)
                                DebugLog.e("InternalQueue.executeAsync() - process operation $operation on item $item failed: $exceptionMessage", t)
                            else
                                DebugLog.wtf("InternalQueue.executeAsync() - process operation $operation on item $item failed: $exceptionMessage", t)
                        }
                        processedCount++
                        processedInGroup++
                    } else {
                        item.failReason = operation.remainingItemsFailReason
                    }
                }
                DebugLog.v("InternalQueue.executeAsync() - processing group ${operationWithItems.key} finished")
                DebugLog.v("-------------------------------------------------------------")
                // After each group, a progress update with no current item reports the running
                // total.
                mutableState.emit(CleanerOperationState.RunningProgress(processedCount, size, null, operationWithItems.key.javaClass.kotlin, startTimer))

                operation.onEnd(queuedItems)
                // processedInGroup gives the number skipped when an operation stops itself. For
                // example, 10 items with 4 processed logs 6 skipped.
                if (!operation.isOperationActive) {
                    DebugLog.w("InternalQueue.executeAsync() - Operation canceled itself, ${queuedItems.size - processedInGroup} items was skipped")
                }
            }
            mainProcessingFinishedMs = SystemClock.elapsedRealtime()
            DebugLog.d("InternalQueue.executeAsync() - main-processing FINISHED (${mainProcessingFinishedMs - startTimer} ms): From $processedCount items $failedCount failed with exception")
        }
        scope.launch {
            // Waits for the processing job so the CleanerResult comes after the last progress
            // update.
            mainJob.join()
            if (alreadyExecuted) {
                if (wl.isHeld) wl.release()
                return@launch
            }
            // Measures the time from the end of main processing to this point, and logs it only
            // when it exceeds 10 ms.
            val elapsedPostProcessingMs = SystemClock.elapsedRealtime() - mainProcessingFinishedMs
            if (elapsedPostProcessingMs > 10)
                DebugLog.d("InternalQueue.executeAsync() - all async post-processing FINISHED in $elapsedPostProcessingMs ms")

            // The result carries the queue itself, so consumers see the items with any fail
            // reasons set during processing.
            mutableState.emit(CleanerResult(flowType, this@InternalQueue))
            synchronized(this@InternalQueue) {
                isFinished = true
                isExecuting = false
            }

            if (wl.isHeld) wl.release()
        }
        // Returns at once, while the processing runs in the background.
        return state
    }
}

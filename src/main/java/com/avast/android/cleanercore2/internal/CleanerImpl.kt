/*
 * The app's Cleaner: it builds queues from the items callers add, runs each queue once in the
 * configured scope, keeps the results by queue id and hands every result to the registered
 * callbacks and to the per-call callback on the main thread.
 */
package com.avast.android.cleanercore2.internal

import android.content.Context
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.CleanerQueue
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.QueueNotFoundException
import com.avast.android.cleanercore2.config.CleanerConfig
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class CleanerImpl(
    private val context: Context,
    private val config: CleanerConfig,
) : Cleaner {

    private val lastQueueId = AtomicInteger(0)
    private val queues = ConcurrentHashMap<Int, Queue>()
    private val results = ConcurrentHashMap<Int, CleanerResult>()
    private val callbacks = CopyOnWriteArrayList<(CleanerResult) -> Unit>()

    private inner class Queue(
        override val id: Int,
        private val payload: Any,
    ) : CleanerQueue, CleanerQueueBuilder {
        val internalQueue = InternalQueue(0, payload)

        override fun addItem(item: IGroupItem, groupClass: KClass<*>, operationClass: KClass<*>, payload: Any?) {
            internalQueue.add(ResultItem<IGroupItem>(item, groupClass, operationClass, payload))
        }

        override fun addItems(items: Collection<*>, groupClass: KClass<*>, operationClass: KClass<*>, payload: Any?) {
            items.forEach { addItem(it as IGroupItem, groupClass, operationClass, payload) }
        }

        override fun executeAsync(forceRun: Boolean, callback: (CleanerResult) -> Unit): Flow<CleanerOperationState> =
            this@CleanerImpl.executeAsync(id, forceRun, callback)

        override fun execute(forceRun: Boolean): CleanerResult = runBlocking {
            executeAsync(forceRun).filterIsInstance<CleanerResult>().first()
        }

        override fun getPayload(): Any = payload
    }

    /**
     * Creates a queue and fills it in the configure block; nothing runs until it is executed.
     */
    fun prepareQueue(payload: Any, configure: CleanerQueueBuilder.() -> Unit): CleanerQueue {
        val queue = Queue(lastQueueId.incrementAndGet(), payload)
        queue.configure()
        queues[queue.id] = queue
        return queue
    }

    /**
     * Stores a finished result under the queue id, as if the queue had produced it.
     */
    fun saveResult(queueId: Int, result: CleanerResult) {
        results[queueId] = result
    }

    override fun createQueue(payload: Any, configure: CleanerQueueBuilder.() -> Unit): CleanerQueue =
        prepareQueue(payload, configure)

    override fun getQueue(queueId: Int): CleanerQueue = queues[queueId] ?: throw QueueNotFoundException(queueId)

    override fun observe(queueId: Int): Flow<CleanerOperationState> =
        results[queueId]?.let { MutableStateFlow<CleanerOperationState>(it) }
            ?: (getQueue(queueId) as Queue).internalQueue.state

    override fun getOperationState(queueId: Int): CleanerOperationState =
        results[queueId] ?: (getQueue(queueId) as Queue).internalQueue.state.value

    /**
     * A queue runs only once: a later call, forced or not, follows the run already started or
     * finished.
     */
    override fun executeAsync(queueId: Int, forceRun: Boolean, callback: (CleanerResult) -> Unit): Flow<CleanerOperationState> {
        val scope = config.coroutineScope
        results[queueId]?.let { result ->
            scope.launch(Dispatchers.Main) { callback(result) }
            return observe(queueId)
        }
        val queue = getQueue(queueId) as Queue
        val internalQueue = queue.internalQueue
        synchronized(internalQueue) {
            if (!internalQueue.isExecuting && !internalQueue.isFinished) {
                val state = internalQueue.executeAsync(context, scope, safeMode = false)
                scope.launch {
                    val result = state.filterIsInstance<CleanerResult>().first()
                    results[queueId] = result
                    config.completionCallback?.invoke(
                        mapOf("flowType" to result.flowType.toString(), "items" to result.items.size.toString(), "cleanedSpace" to result.cleanedSpace.toString()),
                        result.failedItems.isEmpty(),
                    )
                    withContext(Dispatchers.Main) { callbacks.forEach { it(result) } }
                }
            }
        }
        scope.launch {
            val result = internalQueue.state.filterIsInstance<CleanerResult>().first()
            withContext(Dispatchers.Main) { callback(result) }
        }
        return internalQueue.state
    }

    override fun getResult(queueId: Int): CleanerResult =
        results[queueId] ?: (getQueue(queueId) as Queue).internalQueue.state.value as? CleanerResult
            ?: throw IllegalStateException("Queue $queueId has not finished yet")

    override fun addCallback(callback: (CleanerResult) -> Unit) {
        callbacks.addIfAbsent(callback)
    }

    override fun isQueueFinished(queueId: Int): Boolean = results.containsKey(queueId)
}

/*
 * Contract for building cleaning queues from payloads, running them and following their progress
 * by Int id; the id of a queue from createQueue is the key for every other method here.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult

import kotlinx.coroutines.flow.Flow

/**
 * Call createQueue for each payload you want to get result from.
 * CleanerQueues can be then executed and observed for state changes.
 */

interface Cleaner {
    /**
     * An unknown id is reported by throwing QueueNotFoundException, not by returning null.
     */
    @Throws(QueueNotFoundException::class)
    fun getQueue(queueId: Int): CleanerQueue

    /**
     * The configure lambda runs with a CleanerQueueBuilder as receiver, so addItem and addItems
     * are called unqualified inside it.
     */
    fun createQueue(payload: Any, configure: (CleanerQueueBuilder.() -> Unit)): CleanerQueue

    fun observe(queueId: Int): Flow<CleanerOperationState>

    fun getOperationState(queueId: Int): CleanerOperationState

    /**
     * Executes the operations of the queue with the given id.
     *
     * @return Flow of the operation states of the queue
     */
    fun executeAsync(queueId: Int, forceRun: Boolean = false, callback: (CleanerResult) -> Unit = {}): Flow<CleanerOperationState>

    fun getResult(queueId: Int): CleanerResult

    fun addCallback(callback: (CleanerResult) -> Unit): Unit
    fun isQueueFinished(queueId: Int): Boolean
}

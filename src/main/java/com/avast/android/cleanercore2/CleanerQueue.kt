/*
 * Handle for one cleaning queue: id is what Cleaner methods take as queueId, execute returns the
 * final result directly, and executeAsync returns a state flow and also takes a result callback.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult

import kotlinx.coroutines.flow.Flow

interface CleanerQueue {
    val id: Int
    fun executeAsync(
        forceRun: Boolean,
        callback: (CleanerResult) -> Unit = {}
    ): Flow<CleanerOperationState>

    fun execute(
        forceRun: Boolean,
    ): CleanerResult

    fun getPayload(): Any?
}

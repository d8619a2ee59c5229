/*
 * Shows the intended flow: create a queue holding items, execute it while collecting its states,
 * then read the cleared byte count from the stored result.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import com.avast.android.cleanercore2.operation.FileDeleteOperation

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

@Inject
class CleanerUsageExamples(
    private val scanner: Scanner,
    private val cleaner: Cleaner
) {

    /**
     * Creates a queue for the given items, executes it and returns the cleaned byte count.
     */
    suspend fun main(apps: Set<HiddenCacheItem>, thumbnails: Set<DirectoryItem>): Long = coroutineScope {
        var count = 0L
        // The string becomes the queue payload; inside the block each item set is paired with a
        // group class and the operation class that will process it.
        val queue = cleaner.createQueue("quickClean") {
            addItems(apps, HiddenCacheGroup::class, AppUninstallOrFactoryResetOperation::class)
            addItems(thumbnails, ThumbnailsGroup::class, FileDeleteOperation::class)
        }
        // forceRun is true here; collectLatest suspends until the state flow completes, so the
        // later getResult call runs only after execution ends.
        cleaner.executeAsync(queue.id, true).collectLatest { state ->
            when (state) {
                is CleanerOperationState.NotExecuted -> TODO()
                is CleanerOperationState.RunningProgress -> TODO()
                is CleanerResult -> TODO()
            }
        }
        cleaner.observe(queue.id)
        // byteCountCleared is taken from the result stored under the queue id, not from the
        // collected states.
        count = cleaner.getResult(queue.id).byteCountCleared
        count
    }
}

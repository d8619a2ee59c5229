/*
 * Collects user-context items and arranges their periodic reporting. Construction schedules
 * UserContextWorker once WorkManager is available, and each saved item goes to StorageHelper,
 * which persists it asynchronously.
 */
package com.avast.android.burger.reporter

import androidx.work.WorkManager
import com.avast.android.burger.internal.scheduling.UserContextWorker
import com.avast.android.burger.reporter.internal.storage.StorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import javax.inject.Singleton

@Singleton
class UserContextReporter(
    private val storage: StorageHelper,
    private val workManager: Deferred<WorkManager>,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Scheduling runs on every construction, so creating the reporter is enough to start
     * reporting.
     */
    init {
        scheduleUserContextWorker()
    }

    private fun scheduleUserContextWorker() {
        // The coroutine suspends on the deferred WorkManager, so the constructor never blocks
        // while WorkManager is created.
        coroutineScope.launch {
            UserContextWorker.schedule(workManager.await())
        }
    }

    /**
     * Returns before the item is written, because StorageHelper.save only launches the write.
     */
    fun saveContextItem(data: ContextItemData) {
        storage.save(data)
    }
}

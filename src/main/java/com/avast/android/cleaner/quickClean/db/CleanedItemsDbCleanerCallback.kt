/*
 * Registers with the Cleaner so that each reported result is saved to the cleaned-items database
 * on the app coroutine scope. registerCallback must be called before anything is recorded.
 */
package com.avast.android.cleaner.quickClean.db

import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class CleanedItemsDbCleanerCallback(
    private val cleanedItemsDbHelper: CleanedItemsDbHelper,
    private val cleaner: Cleaner,
) {
    private val resultListener: (CleanerResult) -> Unit = { result ->
        onCleanerResult(result)
    }

    private fun onCleanerResult(result: CleanerResult) {
        // Saving runs in a launched coroutine, so the callback returns at once instead of waiting
        // on database work.
        AppCoroutineScope.launch {
            cleanedItemsDbHelper.saveCleanedItems(result)
        }
    }

    fun registerCallback() {
        cleaner.addCallback(resultListener)
    }
}

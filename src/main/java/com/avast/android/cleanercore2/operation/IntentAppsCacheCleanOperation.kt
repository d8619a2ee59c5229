/*
 * Clears app caches by starting the system clear-cache intent through the wrapper activity, then
 * suspending until that activity reports its result on the shared event channel. The free-space
 * difference between before and after becomes the freed size on success. RESULT_CANCELED becomes a
 * missing-confirmation failure, and any other code becomes an unknown failure. onStart rejects
 * devices below API level 30 before any item is processed.
 */
package com.avast.android.cleanercore2.operation

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.storage.StorageManager.ACTION_CLEAR_APP_CACHE
import android.system.OsConstants
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.InteractiveEvent
import com.avast.android.cleanercore2.operation.common.InteractiveOperation
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.getDelayedStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.getStorageFreeSpace
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.delay
import kotlin.math.max

class IntentAppsCacheCleanOperation : InteractiveOperation<IntentAppsCacheItem, Any?>() {

    override val trackingId = "intent_cache"

    @SuppressLint("InlinedApi")
    override suspend fun process(
        context: Context,
        item: IntentAppsCacheItem,
        index: Int
    ): OperationResult {
        // Free space is sampled before the intent starts, so the later difference covers only what
        // this clean freed; a 100 ms pause follows.
        val startSpace = getStorageFreeSpace()
        delay(100)

        CleanerWrapperActivity.startActivity(context, Intent(ACTION_CLEAR_APP_CACHE))

        // Suspends until an OnResult event arrives, dropping any other events received first; if
        // none arrives in time, withTimeout throws instead of returning.
        val result = waitOnEvent(InteractiveEvent.OnResult::class)
        return if (result?.resultCode == RESULT_OK) {
            DebugLog.debug("IntentAppsCacheCleanOperation - RESULT_OK")

            val endSpace = getDelayedStorageFreeSpace()
            // Example: 1,000 MB free before and 1,300 MB after gives 300 MB freed; if other writes
            // lowered free space meanwhile, the result is clamped to 0.
            OperationResult(CommonFailReason.NONE, max(0L, endSpace - startSpace))
        } else if (result?.resultCode == RESULT_CANCELED) {
            DebugLog.debug("IntentAppsCacheCleanOperation - RESULT_CANCELED")
            OperationResult(FailReason.MissingUserConfirmation)
        } else {
            // EIO only gets its own log message; it and every other unmatched code end as
            // CommonFailReason.UNKNOWN.
            if (result?.resultCode == OsConstants.EIO) {
                DebugLog.error("IntentAppsCacheCleanOperation - error occurred")
            } else if (result != null) {
                DebugLog.error("IntentAppsCacheCleanOperation - result code: ${result.resultCode} unhandled!")
            }
            OperationResult(CommonFailReason.UNKNOWN)
        }
    }

    override suspend fun onStart(items: List<ResultItem<IntentAppsCacheItem>>) {
        super.onStart(items)

        // API level 30 is Android 11; the check runs after super.onStart, and the exception stops
        // the operation before process is called.
        if (Build.VERSION.SDK_INT < 30) {
            throw IllegalStateException("This type of cleaning works on Android 11+!")
        }
    }

    /**
     * Failure reasons specific to this operation, tracked under the string ids passed to
     * AnyFailReason.
     */
    sealed class FailReason {
        object MissingUserConfirmation :
            AnyFailReason("no_user_confirm")
    }
}

/*
 * Clears the caches of all apps at once through the system storage settings (the cached-data
 * entry and its confirmation), driven by accessibility clicks, and reports the storage freed.
 */
package com.avast.android.cleanercore2.accessibility.operation

import android.content.Intent
import android.provider.Settings
import com.avast.android.cleaner.accessibility.R
import com.avast.android.cleanercore.scanner.model.AppsCacheItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.getDelayedStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.getStorageFreeSpace

class AccessibilityGlobalCacheCleanOperation : AccessibilityOperation<AppsCacheItem>() {

    override val trackingId = "a11y_global_cache"

    override fun getTrackingSuccessRateEvent(rate: Float, success: Boolean): AccessibilityCleanerEvent.SuccessRateEvent =
        AccessibilityCleanerEvent.SuccessRateEvent.GlobalCacheCleanSuccessRateEvent(rate, success)

    override suspend fun processApp(item: AppsCacheItem, attempt: Int): OperationResult {
        var result = OperationResult(FailReason.AccessibilityNotSupportedDevice, 0L)
        val freeSpaceBefore = getStorageFreeSpace()
        CleanerWrapperActivity.startActivity(context, Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        try {
            processClick("Cached data", R.array.clear_cache_labels) {
                withResultCallback {
                    countSkippedItems++
                    result = OperationResult(FailReason.NothingToClean, 0L)
                }
            }
            processClick("OK (confirmation dialog)", R.array.confirmation_ok) {
                withProgressCallback {
                    countSuccessfullyProcessedItems++
                    val freed = (getDelayedStorageFreeSpace() - freeSpaceBefore).coerceAtLeast(0L)
                    result = OperationResult(CommonFailReason.NONE, item.size, freed)
                }
            }
        } catch (e: AccessibilityTimeoutException) {
            result = OperationResult(FailReason.AccessibilityNoEvents, 0L)
        }
        return result
    }
}

/*
 * Clears one app's cache through accessibility clicks in that app's system detail screen and
 * reports how much storage was freed. processApp reopens the detail screen, clicks Storage, then
 * clicks a clear-data or clear-cache button chosen by the device bucket, making up to three
 * attempts. Callbacks on that last click record the outcome and stop the loop. A disabled button
 * counts the app as skipped. A successful click counts it as processed and measures freed space by
 * comparing free-storage readings taken before and after.
 */
package com.avast.android.cleanercore2.accessibility.operation

import com.avast.android.cleaner.accessibility.R
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityDeviceBucket
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.getDelayedStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.getStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.openAppDetailForPackage2
import kotlinx.coroutines.delay

/**
 * Opens the app's detail screen, selects Storage and clicks on the clear cache button (the clear data button on
 * Xiaomi MIUI devices). Up to three attempts are made until the app is cleaned.
 */
class AccessibilityCacheCleanOperation : AccessibilityOperation<AppItem>() {

    override val trackingId = "a11y_cache"

    /**
     * Wraps the success rate and flag into the per-app cache-clean success-rate event used for
     * tracking.
     */
    override fun getTrackingSuccessRateEvent(
        rate: Float,
        isSuccess: Boolean
    ): AccessibilityCleanerEvent.SuccessRateEvent.PerAppCacheCleanSuccessRateEvent {
        return AccessibilityCleanerEvent.SuccessRateEvent.PerAppCacheCleanSuccessRateEvent(rate, isSuccess)
    }

    override suspend fun processApp(app: AppItem, attempt: Int): OperationResult {
        var isCompleted = false
        // If no attempt ever fires a callback or times out, this not-supported result is what gets
        // returned.
        var runResult = OperationResult(AccessibilityOperation.FailReason.AccessibilityNotSupportedDevice, 0L)
        // Read once before any attempt, so freed space is measured across all retries.
        val usedBytesBefore = getStorageFreeSpace()
        var attemptNumber = 0

        // The pre-increment gives attempts 1, 2 and 3, and the loop exits when the counter reaches
        // 4. Short-circuiting skips the increment once a callback has set isCompleted.
        while (!isCompleted && ++attemptNumber <= 3) {
            log("Start attempt $attemptNumber/3")

            // The detail screen is reopened on every attempt, so a retry starts from a known
            // screen rather than wherever the last attempt stopped.
            openAppDetailForPackage2(app.packageName)
            if (attemptNumber > 1) {
                // Short pause before each retry
                delay(300)
            }

            try {
                val deviceBucket = getDeviceBucket()
                processClick("Storage", R.array.storage_labels)
                ensureStorageSettingsIsOpen()
                // MIUI gets the clear-data button, and every other bucket gets the clear-cache
                // button. The callbacks are the same for both.
                when (deviceBucket) {
                    AccessibilityDeviceBucket.XIAOMI_MIUI -> {
                        processClick("Clear data", R.array.clear_data_labels) {
                            withResultCallback {
                                runResult = onDisabledButton()
                                isCompleted = true
                            }
                            withProgressCallback {
                                runResult = onSuccessfullyCleaned(app, usedBytesBefore)
                                isCompleted = true
                            }
                        }
                    }

                    AccessibilityDeviceBucket.DEFAULT -> {
                        processClick("Clear cache", R.array.clear_cache_labels) {
                            withResultCallback {
                                runResult = onDisabledButton()
                                isCompleted = true
                            }
                            withProgressCallback {
                                runResult = onSuccessfullyCleaned(app, usedBytesBefore)
                                isCompleted = true
                            }
                        }
                    }
                }
            } catch (e: AccessibilityOperation.AccessibilityTimeoutException) {
                // A timeout does not end the loop, so the next attempt still runs, and this result
                // survives only if later attempts change nothing.
                runResult = OperationResult(AccessibilityOperation.FailReason.AccessibilityNoEvents, 0L)
            }
        }

        return runResult
    }

    private fun onDisabledButton(): OperationResult {
        countSkippedItems++
        return OperationResult(AccessibilityOperation.FailReason.AccessibilityButtonDisabled, 0L)
    }

    private suspend fun onSuccessfullyCleaned(
        app: AppItem,
        usedBytesBefore: Long,
    ): OperationResult {
        countSuccessfullyProcessedItems++
        val usedBytesAfter = getDelayedStorageFreeSpace()
        // Free space rising from 1,000 to 1,500 bytes gives 500. A drop to 900 gives 0 instead of
        // a negative value.
        val freedBytes = (usedBytesAfter - usedBytesBefore).coerceAtLeast(0L)

        // An app that is not already a HiddenCacheItem is wrapped in a new one before being marked
        // selected.
        val cacheItem = app as? HiddenCacheItem ?: HiddenCacheItem(app)
        cacheItem.setSelected(true)

        // The result carries the app's recorded size alongside the bytes actually measured as
        // freed.
        return OperationResult(
            CommonFailReason.NONE,
            app.size,
            freedBytes
        )
    }

}

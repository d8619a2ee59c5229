/*
 * Force-stops an app through the accessibility service by opening its app detail screen and
 * clicking the force-stop button and then a confirmation button. processApp makes up to three
 * attempts. The click callbacks change the local appFinished and result variables, and those
 * values decide whether the loop runs again. isDifferentNode makes sure the confirmation click
 * does not hit the first button again. After all items are processed, processResultsOnEnd checks
 * each result against the app's stopped state (isPackageInstalled) and recounts successes.
 */
package com.avast.android.cleanercore2.accessibility.operation

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.avast.android.cleaner.accessibility.R
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.openAppDetailForPackage2
import kotlinx.coroutines.delay

class AccessibilityForceStopOperation : AccessibilityOperation<AppItem>() {

    override val trackingId: String = "a11y_forcestop"

    override suspend fun processApp(item: AppItem, position: Int): OperationResult {
        // When the app is already stopped, the item is counted as skipped and returned at once,
        // without opening any screen.
        if (item.isPackageInstalled) {
            log("Already forced stopped")
            countSkippedItems++
            return OperationResult(FailReason.AppAlreadyForceStopped, 0L)
        }

        var attempt = 0
        var appFinished = false
        // This is the fallback result. For example, if all three attempts find no button and never
        // time out, nothing overwrites it.
        var result: OperationResult = OperationResult(FailReason.AccessibilityNotSupportedDevice, 0L)

        // The loop stops only when a callback sets appFinished or after the third attempt. A
        // timeout records its result but does not stop the loop.
        while (!appFinished && attempt < 3) {
            attempt++
            log("Start attempt $attempt/3 for ${item.packageName}")
            if (attempt > 1) {
                // Only retries close the wrapper and wait 300 ms before the detail screen is reopened.
                // The first attempt opens it directly.
                CleanerWrapperActivity.finishActivity(context)
                delay(300L)
            }

            openAppDetailForPackage2(item.packageName)

            try {
                processClick("Force stop", values = R.array.force_stop_button_texts) { stepCallbacks ->
                    // Already not running
                    stepCallbacks.withResultCallback { _ ->
                        log("Already forced stopped")
                        countSkippedItems++
                        appFinished = true
                        result = OperationResult(FailReason.AppAlreadyForceStopped, 0L)
                        stepCallbacks.enableSkip()
                    }

                    // The confirmation click runs only after the force-stop click makes progress.
                    // Its validator passes that first node so the same button cannot be accepted
                    // twice.
                    stepCallbacks.withProgressCallback { accessibilityNodeInfoCompat ->
                        // Click OK button
                        processClick(
                            "OK/Force stop (confirmation dialog)",
                            values = R.array.force_stop_confirm_texts,
                            validator = { accessibilityNodeInfoCompat == null || isDifferentNode(accessibilityNodeInfoCompat, it) }
                        ) { stepCallbacks ->
                            stepCallbacks.withProgressCallback { _ ->
                                appFinished = true
                                // This is the only place that sets CommonFailReason.NONE.
                                // processResultsOnEnd still checks it later.
                                result = OperationResult(CommonFailReason.NONE, 0L)
                            }
                            stepCallbacks.withFailureCallback { _ ->
                                logW("OK/Force stop (confirmation dialog) - Not possible to click to OK button on confirmation dialog ${retryMessageSuffix(attempt)}")
                            }
                        }
                    }

                    stepCallbacks.withFailureCallback { _ ->
                        log("Timeout reached or button 'Force stop' found but click failed ${retryMessageSuffix(attempt)}")
                    }

                    // This callback only logs. appFinished stays false, so the loop tries again if
                    // any attempts remain.
                    stepCallbacks.withSuccessCallback {
                        log("Button 'Force stop' not found ${retryMessageSuffix(attempt)}")
                    }
                }
            } catch (e: AccessibilityOperation.AccessibilityTimeoutException) {
                logW("Timeout: ${e.message} ${retryMessageSuffix(attempt)}")
                // A later attempt that succeeds replaces this timeout result.
                result = OperationResult(FailReason.AccessibilityNoEvents, 0L)
            }
        }
        return result
    }

    /**
     * Attempts 1 and 2 print "going to retry" and attempt 3 prints "finishing", which matches the
     * loop limit of three.
     */
    internal fun retryMessageSuffix(attempt: Int) =
        if (attempt < 3) " - going to retry" else " - finishing"

    /**
     * This returns false only when button and its parent are non-null and equal OK's parent. A null
     * button passes.
     */
    private fun isDifferentNode(OK: AccessibilityNodeInfoCompat, button: AccessibilityNodeInfoCompat?): Boolean {
        // A node sharing its parent with the original node is not accepted
        if (button?.parent != null && button.parent == OK.parent) {
            return false
        }

        return true
    }

    override fun getTrackingSuccessRateEvent(successRateTrackingKey: Float, successful: Boolean): AccessibilityCleanerEvent.SuccessRateEvent =
        AccessibilityCleanerEvent.SuccessRateEvent.ForceStopSuccessRateEvent(successRateTrackingKey, successful)

    override fun processResultsOnEnd(operationItems: List<ResultItem<AppItem>>) {

        // Items reported as successful but not stopped are marked as failed
        for (item in operationItems) {
            // For example, an item marked NONE whose app still runs (isPackageInstalled is false)
            // becomes UnableToStop.
            if (item.failReason == CommonFailReason.NONE && !item.groupItem.isPackageInstalled) {
                item.failReason = FailReason.UnableToStop
            }
        }

        // This counts after the reclassification, so items marked UnableToStop are left out of the
        // success total.
        countSuccessfullyProcessedItems = operationItems.count { it.failReason == CommonFailReason.NONE }
    }
}

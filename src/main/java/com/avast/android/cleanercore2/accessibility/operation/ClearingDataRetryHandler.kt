/*
 * Retries a clearing-data click that did not succeed, at most once per shared flag: the first call
 * logs, clears the flag, sets a timeout on the click step's callbacks and forwards the event.
 */
package com.avast.android.cleanercore2.accessibility.operation

import android.view.accessibility.AccessibilityEvent

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.avast.android.cleanercore2.accessibility.support.step.AccessibilityStepCallbacks

import kotlin.jvm.internal.Ref

/**
 * Default handler when clicking clearing data / cache button is not successful. Waits a bit and invokes a click
 * again. This will only happen once
 */
internal class ClearingDataRetryHandler(
    private val canCheckClearingDataEnabledStateAgain: Ref.BooleanRef,
    private val operation: AccessibilityBrowserCleanOperation,
    private val processClick: AccessibilityStepCallbacks
) : suspend (AccessibilityEvent, AccessibilityNodeInfoCompat) -> Unit {
    override suspend operator fun invoke(event: AccessibilityEvent, compat: AccessibilityNodeInfoCompat) {
        // Once the flag is false, every later call does nothing.
        if (canCheckClearingDataEnabledStateAgain.element) {

            operation.log("Clearing data button is disabled. Trying once again")

            // The flag is cleared before retrying, so other handlers sharing this BooleanRef
            // cannot trigger a second retry.
            canCheckClearingDataEnabledStateAgain.element = false
            // The timeout of 350 is set before the event is resent, so the retried click step runs
            // with it.
            processClick.withTimeout(350)
            operation.sendEventToTop(event)
        }
    }
}

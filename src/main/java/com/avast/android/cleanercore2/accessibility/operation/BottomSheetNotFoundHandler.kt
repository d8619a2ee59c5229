/*
 * Suspend function object that logs a renewed checkbox search and calls enableSkip on the step
 * callbacks it was built with.
 */
package com.avast.android.cleanercore2.accessibility.operation

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.avast.android.cleanercore2.accessibility.support.step.AccessibilityStepCallbacks

/**
 * Handler invoked in case bottom sheet view is not found in AccessibilityEvent
 */
internal class BottomSheetNotFoundHandler(
    private val operation: AccessibilityBrowserCleanOperation,
    private val callbacks: AccessibilityStepCallbacks
) : suspend (AccessibilityNodeInfoCompat) -> Unit {
    override suspend operator fun invoke(node: AccessibilityNodeInfoCompat) {
        operation.log("Bottom sheet not found. Trying to find checkbox again")
        // CheckboxNotFoundHandler passes in the same callbacks this handler is registered on, so
        // enableSkip acts on the step that just succeeded.
        callbacks.enableSkip()
    }
}

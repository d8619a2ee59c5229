/*
 * Handles a missing cached-files checkbox in Opera by forwarding the event and starting a new node
 * search for the Opera-specific resource id. The new search's step callbacks get a
 * BottomSheetProgressHandler for progress and a BottomSheetNotFoundHandler for success, both
 * sharing this handler's operation and browser type.
 */
package com.avast.android.cleanercore2.accessibility.operation

import android.view.accessibility.AccessibilityEvent

import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.cleanercore2.accessibility.support.step.AccessibilityStepCallbacks

/**
 * Handler invoked when the cached images and files checkbox is not found in the Opera view, possibly
 * because a bottom sheet covers it. Looks for the bottom sheet before trying the checkbox again
 */
internal class CheckboxNotFoundHandler(
    private val operation: AccessibilityBrowserCleanOperation,
    private val browserType: BrowserType
) : suspend (AccessibilityEvent) -> Unit {
    override suspend operator fun invoke(event: AccessibilityEvent) {
        operation.sendEventToTop(event)
        operation.log("Cached images and files checkbox not found, possibly blocked by bottom sheet")
        // Precondition: browserType must be BrowserType.Opera, or this cast throws
        // ClassCastException.
        val resId = (browserType as BrowserType.Opera).thirdArrayResId
        operation.findFirstMatchingNodeByResources(resId) { callbacks ->
            registerStepCallbacks(operation, browserType, callbacks)
        }
    }

    companion object {
        /**
         * Called with the callbacks object that the new search hands to its lambda.
         */
        private fun registerStepCallbacks(
            operation: AccessibilityBrowserCleanOperation,
            type: BrowserType,
            callbacks: AccessibilityStepCallbacks
        ) {
            callbacks.withProgressCallback(BottomSheetProgressHandler(operation, type))
            // Passing the same callbacks object lets the success handler call enableSkip on the
            // step it belongs to.
            callbacks.withSuccessCallback(BottomSheetNotFoundHandler(operation, callbacks))
        }
    }
}

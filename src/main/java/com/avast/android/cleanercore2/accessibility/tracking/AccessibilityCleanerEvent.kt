/*
 * Tracking events of the accessibility cleaner: the success rate of an operation run (whether it
 * was cancelled), an operation interrupted by the Home or Recent apps button, and a failed lookup
 * of a parent node.
 */
package com.avast.android.cleanercore2.accessibility.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class AccessibilityCleanerEvent : BaseDomainEvent() {
    override val id: String = "accessibility_cleaner_event"

    sealed class SuccessRateEvent(val value: Float, val canceled: Boolean) : AccessibilityCleanerEvent() {
        class GlobalCacheCleanSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
        class ForceStopSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
        class PerAppCacheCleanSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
        class BrowserCleanerChromeSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
        class BrowserCleanerGoogleSearchSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
        class BrowserCleanerOperaSuccessRateEvent(value: Float, canceled: Boolean) : SuccessRateEvent(value, canceled)
    }

    data object OperationInterruptedHomePressed : AccessibilityCleanerEvent()

    data object OperationInterruptedRecentAppsPressed : AccessibilityCleanerEvent()

    data object ParentNodeFailed : AccessibilityCleanerEvent()
}

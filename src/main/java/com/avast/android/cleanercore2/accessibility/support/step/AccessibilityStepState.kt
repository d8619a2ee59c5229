/*
 * Mutable per-step record of the last event and the successful result; hasResult checks the
 * latter.
 */
package com.avast.android.cleanercore2.accessibility.support.step

import android.view.accessibility.AccessibilityEvent

data class AccessibilityStepState(
    var successfulResult: AccessibilityStepSuccessfulResult? = null,
    var lastEvent: AccessibilityEvent? = null
) {
    fun hasResult() = successfulResult != null
}

/*
 * Immutable record of the event and node that satisfied a step, plus an optional suspend action
 * that defaults to null.
 */
package com.avast.android.cleanercore2.accessibility.support.step

import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

data class AccessibilityStepSuccessfulResult(
    val event: AccessibilityEvent,
    val node: AccessibilityNodeInfoCompat,
    val additionalAction: (suspend () -> Unit)? = null
)

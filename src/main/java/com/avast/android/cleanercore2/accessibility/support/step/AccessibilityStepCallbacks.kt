/*
 * Builder-style holder for a step's callbacks and options. Each with or enable method sets one
 * field and returns this, so the calls can be chained in any order. Fields that are never set stay
 * null, and skip stays off.
 */
package com.avast.android.cleanercore2.accessibility.support.step

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityStepCallbacks {

    var successCallback: (suspend (AccessibilityNodeInfoCompat) -> Unit)? = null
        private set
    var failureCallback: (suspend (AccessibilityNodeInfoCompat?) -> Unit)? = null
        private set
    var skipEnabled = false
        private set
    /**
     * Unlike the other fields, timeout has a public setter, so it can be changed directly as well
     * as through withTimeout.
     */
    var timeout: Long? = null
    var progressCallback: (suspend (AccessibilityNodeInfoCompat?) -> Unit)? = null
        private set
    var resultCallback: (suspend (AccessibilityNodeInfoCompat) -> Unit)? = null
        private set


    fun withSuccessCallback(callback: suspend (AccessibilityNodeInfoCompat) -> Unit): AccessibilityStepCallbacks {
        this.successCallback = callback
        return this
    }

    fun withProgressCallback(callback: suspend (AccessibilityNodeInfoCompat?) -> Unit): AccessibilityStepCallbacks {
        this.progressCallback = callback
        return this
    }

    /**
     * This only ever turns skip on; nothing in this class turns it back off.
     */
    fun enableSkip(): AccessibilityStepCallbacks {
        this.skipEnabled = true
        return this
    }

    /**
     * Passing null clears a timeout that was set earlier.
     */
    fun withTimeout(timeout: Long?): AccessibilityStepCallbacks {
        this.timeout = timeout
        return this
    }

    fun withFailureCallback(callback: suspend (AccessibilityNodeInfoCompat?) -> Unit): AccessibilityStepCallbacks {
        this.failureCallback = callback
        return this
    }

    fun withResultCallback(callback: suspend (AccessibilityNodeInfoCompat) -> Unit): AccessibilityStepCallbacks {
        this.resultCallback = callback
        return this
    }
}

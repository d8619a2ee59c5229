/*
 * Models one automation step as a sealed hierarchy: a click on a given node, a click found by
 * resource id and checked by a validator, or a lookup by a resource id or a view resource id
 * string. Every step carries an optional suspend function.
 */
package com.avast.android.cleanercore2.accessibility.support.step

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.avast.android.cleanercore2.accessibility.support.AccessibilityNodeInfoUtil

sealed class AccessibilityStep(val function: (suspend () -> Unit)?) {

    /**
     * Each step instance gets its own fresh state, so a result found for one step never appears on
     * another.
     */
    val state = AccessibilityStepState()

    sealed class Click(val logMessage: String, function: (suspend () -> Unit)?) : AccessibilityStep(function) {

        class ClickByNode(
            logMessage: String,
            val nodeToClick: AccessibilityNodeInfoCompat,
            function: (suspend () -> Unit)?
        ) : Click(logMessage, function)

        class ClickByResources(
            logMessage: String,
            val resourceId: Int,
            val nodeValidator: AccessibilityNodeInfoUtil.NodeValidator,
            function: (suspend () -> Unit)?
        ) : Click(logMessage, function)
    }

    sealed class FindByResources(function: (suspend () -> Unit)?) : AccessibilityStep(function) {

        class FindFirstMatchingNodeByResource(
            val resourceId: Int,
            function: (suspend () -> Unit)?
        ) : FindByResources(function)

        class FindTextNodeByResource(
            val viewResourceId: String,
            function: (suspend () -> Unit)?
        ) : FindByResources(function)
    }

}

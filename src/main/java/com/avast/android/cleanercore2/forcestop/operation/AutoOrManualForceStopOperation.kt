/*
 * Wraps one of two interactive force-stop operations and defers the choice to the start of the
 * queue. That way it follows the accessibility permission at run time rather than when the queue
 * was built. onStart must run before process, trackingId or onEnd, because each of them delegates
 * to the field it sets.
 */
package com.avast.android.cleanercore2.forcestop.operation

import android.content.Context

import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityForceStopOperation
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.InteractiveOperation

/**
 * Patch for supporting automatic and manual force-stopping dynamically.
 */
class AutoOrManualForceStopOperation : InteractiveOperation<AppItem, Any?>() {

    /**
     * Reading this before onStart throws, since a lateinit property has no value until assigned.
     */
    private lateinit var operation: InteractiveOperation<AppItem, Any?>

    override suspend fun process(
        context: Context,
        item: AppItem,
        queueId: Int
    ) = operation.process(context, item, queueId)

    override val trackingId: String
        get() = operation.trackingId

    override suspend fun onEnd(queueItems: List<ResultItem<AppItem>>) {
        // Base cleanup runs first, then the delegate's own end handling.
        super.onEnd(queueItems)
        operation.onEnd(queueItems)
    }

    override suspend fun onStart(queueItems: List<ResultItem<AppItem>>) {
        operation = if (AccessibilityFeaturesSupportUtils.isAccessibilityFeatureGranted()) {
            AccessibilityForceStopOperation()
        } else {
            ManualForceStopOperation()
        }
        // The delegate is created here rather than by the queue, so it needs this wrapper's
        // context before its onStart runs.
        operation.apply { context = this@AutoOrManualForceStopOperation.context }
        operation.onStart(queueItems)
    }
}

/*
 * Success callback that finishes a browser clean by writing the result of dispatchSuccess into a
 * shared reference.
 */
package com.avast.android.cleanercore2.accessibility.operation

import android.view.accessibility.AccessibilityEvent

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.cleanercore2.operation.common.OperationResult

import kotlin.jvm.internal.Ref

internal class DispatchSuccessHandler(
    private val result: Ref.ObjectRef<OperationResult?>,
    private val operation: AccessibilityBrowserCleanOperation,
    private val item: BrowserDataItem,
    private val browserType: BrowserType,
    private val initialFreeSpace: Long
) : suspend (AccessibilityEvent, AccessibilityNodeInfoCompat) -> Unit {
    override suspend operator fun invoke(event: AccessibilityEvent, compat: AccessibilityNodeInfoCompat) {
        // The result goes into the shared Ref.ObjectRef rather than being returned, because the
        // function type returns Unit. The ref keeps whatever value it had until this runs, and
        // initialFreeSpace is passed on unchanged.
        result.element = operation.dispatchSuccess(item, browserType, initialFreeSpace)
    }
}

/*
 * Progress of the search for Opera's bottom sheet: once the sheet shows, its dismiss button is
 * clicked, so the cached-files checkbox can be looked for again.
 */
package com.avast.android.cleanercore2.accessibility.operation

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.avast.android.cleanercore2.accessibility.support.BrowserType

internal class BottomSheetProgressHandler(
    private val operation: AccessibilityBrowserCleanOperation,
    private val browserType: BrowserType
) : suspend (AccessibilityNodeInfoCompat?) -> Unit {
    override suspend operator fun invoke(node: AccessibilityNodeInfoCompat?) {
        operation.log("Bottom sheet of $browserType found, closing it")
        val resId = (browserType as BrowserType.Opera).fourthArrayResId
        operation.processClick("Close bottom sheet", resId)
    }
}

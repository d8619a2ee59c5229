/*
 * Hosts the viewer for previews and keeps the current page in one mutable state, which both the
 * viewer's scroll reports and the sample Next button update.
 */
package com.avast.android.ui.compose.components.viewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

internal class PreviewContent(
    private val pageCount: Int,
    private val currentPage: MutableIntState
) {
    @Composable
    fun renderPreview() {
        UiPaginatedHorizontalViewer(
            pageCount = pageCount,
            currentPageIndex = currentPage.intValue,
            onCurrentPageIndexChanged = { pageIndex ->
                currentPage.intValue = pageIndex
            }
        ) {
            // Next moves forward one page and wraps around; for example, with pageCount 3, page 2
            // goes to 0.
            DummyPageForPreview(it) {
                currentPage.intValue = (currentPage.intValue + 1) % pageCount
            }
        }
    }
}

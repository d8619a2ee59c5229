/*
 * Shows SinglePermissionScreen inside a scaffold for previews, with no padding, a zero-length
 * header animation so the header appears already in place, and request and skip callbacks that do
 * nothing.
 */
package com.pritario.permission.unified

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.avast.android.ui.compose.components.UiScaffold
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.StandardSinglePermissionRationale

internal class SinglePermissionRequestTemplatePreviewContent {
    /**
     * Must be set before Content is composed, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rationale: StandardSinglePermissionRationale

    @Composable
    fun Content() {
        UiScaffold {
            SinglePermissionScreen(
                PaddingValues(),
                rationale,
                headerAnimationDurationMs = 0,
                ::ignorePermissionRequest,
                ::ignorePermissionSkip
            )
        }
    }

    private fun ignorePermissionRequest(item: PermissionItem) {}

    private fun ignorePermissionSkip(item: PermissionItem) {}
}

package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Empty column content.
 */
@Composable
internal fun ColumnScope.noColumnContent() {
}

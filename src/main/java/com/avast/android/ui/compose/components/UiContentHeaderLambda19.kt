/*
 * ColumnScope extension composable that emits nothing, leaving a column slot empty.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.emptyColumnContent() {
}

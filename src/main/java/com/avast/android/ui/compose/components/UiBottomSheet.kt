/*
 * Lays out a bottom sheet's body as a padded column: a header with a large title and an optional
 * subtitle, then optional caller content framed by spacers. UiBottomSheetContent holds the
 * modifier, strings and content lambda, and its composeContent extension must be called inside a
 * ColumnScope. The header is drawn by the private Header composable, which resolves each
 * LazyString at composition time.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.string

/**
 * Content of the modal bottom sheet: the header followed by the optional content.
 */
private class UiBottomSheetContent(
    private val modifier: Modifier,
    private val title: LazyString,
    private val subtitle: LazyString?,
    private val content: @Composable (() -> Unit)?,
) {

    @Composable
    fun ColumnScope.composeContent() {
        // The fixed 16dp horizontal and 8dp vertical padding is chained after the caller's
        // modifier, so it adds to whatever that modifier already applies.
        Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Header(title, subtitle)
            // A null content adds no spacers, so the sheet ends right after the header. Otherwise
            // there is a 16dp gap above the content and 8dp below it.
            content?.let {
                Spacer(modifier = Modifier.size(16.dp))
                it.invoke()
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}

@Composable
private fun Header(title: LazyString, subtitle: LazyString?, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 0.dp),
            text = title.string(),
            style = UiTheme.typography.titleLarge,
        )
        // A null subtitle skips the second Text entirely; a present one uses the secondary text
        // color and body style.
        subtitle?.string()?.let { text ->
            Text(
                modifier = Modifier.padding(vertical = 10.dp, horizontal = 0.dp),
                color = UiTheme.colors.textSecondary,
                style = UiTheme.typography.bodyMedium,
                text = text,
            )
        }
    }
}

/*
 * Shows a modal dialog holding a themed, large-shaped surface with an optional title slot stacked
 * above an optional content slot, both centered horizontally. Each slot is laid out only when its
 * lambda is non-null, so passing neither gives an empty surface.
 */
package com.avast.android.ui.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiSurface

@Composable
fun UiDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    title: (@Composable UiDialogTopScope.() -> Unit)? = null
) {

    // With the platform default width turned off, the dialog window sets no width of its own, so
    // the caller's modifier on the surface decides the width; without one the surface only wraps
    // its content.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        UiSurface(
            modifier = modifier,
            shape = UiTheme.shapes.large,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (title != null) {
                        // A weighted child in a column is measured after the unweighted content
                        // box, and fill = false lets it stay smaller than its share, so a tall
                        // title shrinks rather than pushing the content out.
                        Box(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(horizontal = 24.dp, vertical = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The title gets its own scope object instead of the box scope
                            val topScope = remember { object : UiDialogTopScope {} }
                            // The remembered scope object keeps the same instance across
                            // recompositions.
                            title(topScope)
                        }
                    }
                    if (content != null) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 2.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            content()
                        }
                    }
                }
            },
        )
    }
}

// private functions

@Preview
@Composable
private fun UiDialogPreview() {
    // With the platform width off, this gives a surface as wide as the window minus 24 dp on each
    // side.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)

    UiDialog(
        modifier = modifier,
        onDismissRequest = {},
        title = { Text(text = "Title") },
        content = { Text(text = "Message") }
    )
}

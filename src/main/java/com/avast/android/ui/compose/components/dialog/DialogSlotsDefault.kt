/*
 * Renders a dialog header inside UiDialogContentScope as a start-aligned column. The title uses
 * the primary text tone and title typography, and the subtitle uses the secondary tone and
 * subtitle typography. Both LazyString values are resolved to annotated strings during
 * composition.
 */
package com.avast.android.ui.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalUiColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.primaryColor
import com.avast.android.ui.compose.secondaryColor
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString

/**
 * Widget contains the title and optional subtitle of the dialog's header
 */
@Composable
fun UiDialogContentScope.UiWidgetTitleSubtitle(
    title: LazyString,
    modifier: Modifier = Modifier,
    subtitle: LazyString? = null,
) {
    // The color is read once from LocalUiColor, so the title and subtitle tones derive from the
    // same color.
    val primaryColor = LocalUiColor.current
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = title.annotatedString(),
            color = primaryColor.primaryColor(),
            style = UiTheme.typography.title
        )

        // A null subtitle emits nothing, so no 12dp gap is left below the title.
        if (subtitle != null) {
            Text(
                text = subtitle.annotatedString(),
                color = primaryColor.secondaryColor(),
                style = UiTheme.typography.subtitle
            )
        }
    }
}

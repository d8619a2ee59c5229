/*
 * Header of a bottom sheet: a title with an optional subtitle on the header background, an
 * optional close button and an optional divider under it.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

/**
 * @param titleMaxLines and [subtitleMaxLines] limit the texts, which end in an ellipsis.
 * @param titleCenterAligned centres the title and subtitle instead of starting them at the start edge.
 * @param titleVisible and [subtitleVisible] hide a text without dropping it.
 * @param onCloseClick runs when the close button is tapped.
 */
@Composable
public fun UiBottomSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    closeButtonVisible: Boolean = false,
    separatorVisible: Boolean = true,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 2,
    backgroundColor: Color = UiTheme.colors.headerBackground,
    titleCenterAligned: Boolean = false,
    onCloseClick: () -> Unit = {},
    titleVisible: Boolean = true,
    subtitleVisible: Boolean = true,
    subtitleTextColor: Color = UiTheme.colors.textSecondary,
) {
    val textAlign = if (titleCenterAligned) TextAlign.Center else TextAlign.Start
    Column(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f).padding(end = 12.dp)) {
                if (titleVisible) Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = UiTheme.typography.title,
                    color = UiTheme.colors.textPrimary,
                    textAlign = textAlign,
                    maxLines = titleMaxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                if (subtitle != null && subtitleVisible) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = UiTheme.typography.subtitle,
                        color = subtitleTextColor,
                        textAlign = textAlign,
                        maxLines = subtitleMaxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (closeButtonVisible) {
                IconButton(onClick = onCloseClick) {
                    Icon(painter = painterResource(R.drawable.cross_small), contentDescription = null)
                }
            }
        }
        if (separatorVisible) {
            UiHorizontalDivider()
        }
    }
}

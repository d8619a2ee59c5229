/*
 * Shows a clickable text link: a Material 3 text button whose label uses the theme's link
 * typography unless a style is passed.
 */
package com.avast.android.ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.avast.android.ui.compose.UiTheme

@Composable
public fun LinkButton(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = UiTheme.typography.link,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Underline is forced through copy, replacing any decoration the given style carries.
        Text(
            text = text,
            style = style.copy(textDecoration = TextDecoration.Underline)
        )
    }
}

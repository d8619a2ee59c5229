/*
 * Renders an HTML string as centered body-medium text, drawing its links underlined in the theme's
 * link color. Clicks on URL links are passed to an optional callback. The HTML is parsed into an
 * AnnotatedString again on every composition. The click listener is kept across recompositions and
 * rebuilt only when the callback changes.
 */
package com.avast.android.ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.UiTheme

@Composable
public fun UiHtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            color = LocalUiColors.current.linkColor,
            textDecoration = TextDecoration.Underline,
        )
    )
    // Keyed on onLinkClick so that a new callback gets a new listener; without the key, the
    // remembered lambda would keep calling the first callback it captured.
    val linkInteractionListener = remember(onLinkClick) {
        LinkInteractionListener { linkAnnotation ->
            handleLinkClick(onLinkClick, linkAnnotation)
        }
    }
    val annotatedHtml = AnnotatedString.fromHtml(
        htmlString = htmlText,
        linkStyles = linkStyles,
        linkInteractionListener = linkInteractionListener,
    )
    Text(
        text = annotatedHtml,
        modifier = modifier,
        style = UiTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}

// Only URL links are forwarded to the callback; other link types are ignored.
private fun handleLinkClick(onLinkClick: ((String) -> Unit)?, linkAnnotation: LinkAnnotation) {
    if (linkAnnotation is LinkAnnotation.Url) {
        // When onLinkClick is null, a click on a URL link does nothing.
        onLinkClick?.invoke(linkAnnotation.url)
    }
}

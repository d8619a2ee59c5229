/*
 * Two composables draw text that reacts to taps. TextWithHyperlinks treats every "URL" string
 * annotation in an annotated string as a link. It keeps one pressed flag per distinct URL,
 * restyles pressed links with a tinted background, and stores the latest text layout. Tap
 * positions are turned back into character offsets through that layout to find the link under the
 * pointer. HyperlinkText is a single label that is clickable as a whole, with a ripple.
 */
package com.avast.android.cleaner.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme

/**
 * Customized version of [androidx.compose.foundation.text.ClickableText].
 *
 * Does not replace color based on click state by default.
 */
@Composable
fun TextWithHyperlinks(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    spanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    onLinkClick: (String) -> Unit
) {
    // for every link in the text create a separate state
    val pressed = annotatedText.getStringAnnotations("URL", 0, annotatedText.length)
        .map { it.item }
        .associateWith { remember { mutableStateOf(false) } }
        .toMap()

    // The pressed highlight is the span color at 40% opacity, applied as a background, so the text
    // color itself never changes while pressed.
    val linkColor = spanStyle.color.copy(alpha = .4f)
    val annotatedTextWithStyles: AnnotatedString = buildAnnotatedString {
        append(annotatedText)

        // recompute annotated text with links switching styles based on pressed state
        annotatedText.getStringAnnotations("URL", 0, annotatedText.length)
            .forEach {
                // Spans that share a URL share one map entry, so pressing one of them highlights
                // all of them. A missing flag falls through to the plain span style.
                val style = when (pressed[it.item]?.value) {
                    true -> spanStyle.copy(background = linkColor)
                    else -> spanStyle
                }

                // This layers on top of the styles copied by append. The annotation range covers
                // start up to, but not including, end.
                addStyle(style, it.start, it.end)
            }
    }

    // Filled by onTextLayout below. It is null until the first layout, so taps before that find no
    // link.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // detect taps and pass them to [onLinkClick]
    val pointerInputHandler: suspend PointerInputScope.() -> Unit = remember(onLinkClick, annotatedTextWithStyles, pressed) {
        // Rebuilt whenever the callback, styled text or pressed map changes, so the gesture
        // closures never see stale values.
        {
            // onPress runs on pointer down. onTap runs only after a release that was not
            // cancelled. A query from offset to offset returns the annotations whose range covers
            // that character.
            detectTapGestures(
                onPress = { pos ->
                    val link = layoutResult.value
                        ?.getOffsetForPosition(pos)
                        ?.let { offset ->
                            annotatedTextWithStyles
                                .getStringAnnotations("URL", offset, offset)
                                .firstOrNull()
                        }

                    link
                        ?.run {
                            pressed[item]?.value = true
                            // This suspends until the pointer is released or the gesture is
                            // cancelled, so the flag is cleared in both cases.
                            tryAwaitRelease()
                            pressed[item]?.value = false
                        }
                },
                onTap = { pos ->
                    layoutResult.value
                        ?.getOffsetForPosition(pos)
                        ?.let { offset ->
                            annotatedTextWithStyles
                                .getStringAnnotations("URL", offset, offset)
                                .firstOrNull()
                        }
                        ?.run {
                            onLinkClick(item)
                        }
                }
            )
        }
    }

    // Keying on the handler restarts gesture detection when it is rebuilt.
    val touch = Modifier.pointerInput(onLinkClick, pointerInputHandler)

    // The layout is stored before the caller's callback runs, so tap lookups always use the most
    // recent layout.
    BasicText(
        text = annotatedTextWithStyles,
        modifier = modifier.then(touch),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}

@Composable
fun HyperlinkText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val textStyle = UiTheme.typography.bodyLarge.copy(
        color = UiTheme.colors.primary,
        textDecoration = TextDecoration.Underline,
    )

    // The 48dp minimum height gives a usable touch target. Because padding is added after
    // clickable, the padded area also takes clicks and shows the ripple.
    val clickableModifier = modifier
        .defaultMinSize(minHeight = 48.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                color = UiTheme.colors.ripple,
            ),
            onClick = onClick,
        )

    Text(
        text = text,
        modifier = clickableModifier.padding(
            start = 8.dp,
            top = 10.dp,
            end = 8.dp,
        ),
        style = textStyle,
    )
}

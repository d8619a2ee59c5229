/*
 * Turns text containing literal markers for links, bold and strikethrough into a Compose
 * AnnotatedString. createAnnotatedString strips the markers while appending the plain text to a
 * builder, and pushes each opened marker onto a stack with the builder offset where it began. When
 * a marker closes, the private apply helpers add a span or link annotation over that range, and
 * link clicks are routed through onLinkClick. Any mismatched or unclosed marker makes the whole
 * text come back unstyled, with its markers still in it.
 */
package com.avast.android.cleaner.ui.annotated

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.avast.android.cleaner.model.Link
import eu.inmite.android.fw.DebugLog
import java.util.Stack

object AnnotatedStringUtil {
    /**
     * This function is responsible for handling the click on the link
     */
    private fun onLinkClick(
        style: AnnotatedMarkersStyle,
        link: Link,
        annotation: LinkAnnotation,
    ) {
        // A custom LinkInteractionListener replaces Compose's default link handling, so the URL is
        // opened here explicitly before the link's own callback runs.
        style.uriHandler.openUri(link.url)

        // Now is the time to call onClick
        link.onClick()
    }

    /**
     * Applies strikethrough style to a portion of the AnnotatedString builder.
     *
     * @param builder The AnnotatedString builder to modify.
     * @param start The starting index of the text to apply the style to.
     * @param end The ending index of the text to apply the style to.
     */
    private fun applyStrikethrough(
        builder: AnnotatedString.Builder,
        start: Int,
        end: Int,
    ) {
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
    }

    /**
     * Applies a tag-based style to a portion of the AnnotatedString builder.
     * Example usage:<br />
     * <pre>
     * AnnotatedStringUtil.applyTagStyle(builder, AnnotatedTag.BOLD, null, style, 10, 20)
     * </pre>
     *
     * @param builder The AnnotatedString builder to modify.
     * @param tag The tag indicating the style to apply.
     * @param link Optional link data for LINK tags.
     * @param style Snapshot of the current style of the text markers
     * @param start The starting index of the text to apply the style to.
     * @param end The ending index of the text to apply the style to.
     */
    private fun applyTagStyle(
        builder: AnnotatedString.Builder,
        tag: AnnotatedTag,
        link: Link?,
        style: AnnotatedMarkersStyle,
        start: Int,
        end: Int,
    ) {
        when (tag) {
            AnnotatedTag.STRIKETHROUGH -> applyStrikethrough(builder, start, end)
            // A LINK range with no matching definition is left unstyled and not clickable,
            // although its markers are still removed from the text.
            AnnotatedTag.LINK -> if (link != null) applyLinkStyle(builder, link, style, start, end)
            AnnotatedTag.BOLD -> applyBoldStyle(builder, start, end)
        }
    }

    /**
     * Applies bold style to a portion of the AnnotatedString builder.
     *
     * @param builder The AnnotatedString builder to modify.
     * @param start The starting index of the text to apply the style to.
     * @param end The ending index of the text to apply the style to.
     */
    private fun applyBoldStyle(
        builder: AnnotatedString.Builder,
        start: Int,
        end: Int,
    ) {
        builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
    }

    /**
     * Applies link style to a portion of the AnnotatedString builder.
     *
     * @param builder The AnnotatedString builder to modify.
     * @param link The link data containing URL and onClick callback.
     * @param start The starting index of the text to apply the style to.
     * @param end The ending index of the text to apply the style to.
     */
    private fun applyLinkStyle(
        builder: AnnotatedString.Builder,
        link: Link,
        style: AnnotatedMarkersStyle,
        start: Int,
        end: Int,
    ) {
        // Both states underline the link; pressing changes the text color and adds a background.
        val annotatedLinkStrings = TextLinkStyles(
            SpanStyle(
                color = style.linkTextColor,
                textDecoration = TextDecoration.Underline
            ),
            pressedStyle = SpanStyle(
                color = style.pressedLinkTextColor,
                background = style.pressedLinkBackgroundColor,
                textDecoration = TextDecoration.Underline
            )
        )

        // Captures this link and style, so each clickable range opens its own URL and fires its
        // own callback.
        val linkInteractionListener = LinkInteractionListener {
            onLinkClick(style, link, it)
        }

        builder.addLink(
            url = LinkAnnotation.Url(
                url = link.url,
                styles = annotatedLinkStrings,
                linkInteractionListener = linkInteractionListener
            ),
            start = start,
            end = end
        )
    }

    /**
     * Handles nesting as long as markers close in the reverse order of opening. Example: "a
     * <b>bold</b> c" appends "a ", pushes BOLD at offset 2, appends "bold", then on </b> pops it
     * and bolds 2 to 6, giving "a bold c".
     */
    @Composable
    fun createAnnotatedString(
        text: String,
        linkDefinitions: List<Link> = emptyList(),
        style: AnnotatedMarkersStyle = defaultAnnotatedMarkersStyle()
    ): AnnotatedString {
        // Shrinks as markers are consumed, so all indices below are relative to the unprocessed
        // remainder, not to text.
        var stringText = text
        val startTags = AnnotatedTag.values().map { it.startTag }
        val endTags = AnnotatedTag.values().map { it.endTag }

        val tagData = Stack<TagData>()
        // Markers are never appended, so builder.length is always an offset into the final output
        // string.
        val builder = AnnotatedString.Builder()
        // Link definitions are matched to LINK ranges in the order their end markers are reached,
        // which for nested links means the inner one first.
        var linkIndex = 0 // Track which link definition to use

        do {
            // indexOfAny gives the earliest position of any marker in each list, or -1 when none
            // remain.
            val startIndex = stringText.indexOfAny(startTags)
            val endIndex = stringText.indexOfAny(endTags)

            // Whichever marker comes first is handled, and a start marker also wins when no end
            // marker is left.
            if ((startIndex != -1) && (startIndex < endIndex || endIndex == -1)) {
                // Found a start tag - add text before it
                builder.append(stringText.substring(0..< startIndex))

                // Find which tag we found
                val foundTag = AnnotatedTag.values().first { tag ->
                    stringText.startsWith(tag.startTag, startIndex)
                }

                // Push the tag info to stack
                tagData.push(TagData(foundTag, builder.length))

                // Remove processed part from string
                stringText = stringText.substring(startIndex + foundTag.startTag.length)

            } else if (endIndex != -1) {
                // Found an end tag - add text before it
                builder.append(stringText.substring(0..< endIndex))

                // Find which tag we found
                val foundTag = AnnotatedTag.values().first { tag ->
                    stringText.startsWith(tag.endTag, endIndex)
                }

                // Verify matching start tag exists
                if (tagData.isEmpty() || tagData.peek().tag != foundTag) {
                    if (tagData.isEmpty()) {
                        DebugLog.warning("AnnotatedStringUtil.createAnnotatedString() - Corrupted text: $text - missing end tag for ${foundTag.startTag}")
                    } else {
                        DebugLog.warning("AnnotatedStringUtil.createAnnotatedString() - Corrupted text: $text - expected end tag for ${foundTag.startTag} but found ${tagData.peek().tag.endTag}")
                    }

                    // An end marker with no open marker, or one that closes a different marker
                    // than the innermost, stops parsing and returns the original text with every
                    // marker left visible.
                    return AnnotatedString(text)
                }

                // Pop the matching start tag data
                val startData = tagData.pop()

                // Get link definition if this is a LINK tag
                val link = if (startData.tag == AnnotatedTag.LINK) {
                    // getOrNull keeps surplus LINK markers from throwing, and such links are only
                    // logged.
                    val linkDef = linkDefinitions.getOrNull(linkIndex)
                    if (linkDef == null) {
                        DebugLog.warning("AnnotatedStringUtil.createAnnotatedString() - Missing link definition for link at index $linkIndex in text: $text")
                        null
                    } else {
                        // Advanced only when a definition is found, so once the list runs out
                        // every later LINK also finds none.
                        linkIndex++
                        linkDef
                    }
                } else {
                    null
                }

                // Apply style to the text between start and end tags
                applyTagStyle(builder, startData.tag, link, style, startData.startIndex, builder.length)

                // Remove processed part from string
                val endTagLength = foundTag.endTag.length
                // Continues after the end marker; the text between it and the next marker is
                // appended on the next pass or after the loop.
                stringText = stringText.substring(endIndex + endTagLength)

            } else {
                // No more tags found, exit the loop
                break
            }
        } while (startIndex != -1 || endIndex != -1)

        // Check if there are unclosed tags
        if (tagData.isNotEmpty()) {
            // There's a missing end tag - show a warning
            DebugLog.warning("AnnotatedStringUtil.createAnnotatedString() - Corrupted text: $text - missing end tag for: ${tagData.peek().tag.startTag}")

            // A start marker that is never closed also yields the untouched original, so partially
            // styled text is never returned.
            return AnnotatedString(text)
        }

        // Add any remaining text after the last tag
        builder.append(stringText)

        // Offsets pushed on the stack match positions here because both were measured on the same
        // builder.
        return builder.toAnnotatedString()
    }
}

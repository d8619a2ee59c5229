/*
 * Builds a header block for the top of a screen. It stacks optional top content, a title, an
 * optional description and subtitle, an optional footer and optional bottom content in one column,
 * with 8.dp spacers between them. Both public UiContentHeader overloads call one private
 * implementation. The String overload wraps its title, subtitle and footer in LazyString.Str but
 * passes the description on as a plain String. The LazyString overload always passes null for the
 * description. The implementation lays out the outer column and hands the title, description and
 * subtitle to a text container that adds the theme's horizontal padding.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalSecondaryTextColor
import androidx.compose.ui.text.fromHtml
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString

/**
 * This component is used to display a title, subtitle, description and footer.Good to use at the beginning of a screen or at the beginning of an onboarding step.
 *
 * @param modifier The modifier for this composable.
 * @param title The title of the header. This text is always visible.
 * @param subtitle The subtitle of the header. This text is shown only when it is not null.
 * @param description The description of the header. This text is shown only when it is not null.
 * @param descriptionColor The color of the [UiContentHeader] [description]
 * @param footer The footer of the header. This text is shown only when it is not null.
 * @param topContent Content to be displayed at the top of the header.
 * @param bottomContent Content to be displayed at the bottom of the header.
 * @param style The text style for the title.
 * @param subtitleColor The color for the subtitle.
 * @param textAlign The alignment of the text.
 */
@Composable
fun UiContentHeader(
    title: String,
    modifier: Modifier = Modifier,
    style: TextStyle = UiTheme.typography.headline,
    textAlign: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    subtitleColor: Color = LocalSecondaryTextColor.current,
    description: String? = null,
    descriptionColor: Color = LocalContentColor.current,
    footer: String? = null,
    topContent: @Composable ColumnScope.() -> Unit = {},
    bottomContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Wrapping title, subtitle and footer in LazyString.Str lets the implementation call
    // annotatedString() on every one of them the same way. A null subtitle or footer stays null
    // through ?.let, so its row is skipped. The description is passed unwrapped because the text
    // container renders it as a plain String.
    UiContentHeaderImpl(
        modifier = modifier,
        title = LazyString.Str(title),
        style = style,
        textAlign = textAlign,
        subtitle = subtitle?.let { LazyString.Str(it) },
        subtitleColor = subtitleColor,
        description = description,
        descriptionColor = descriptionColor,
        footer = footer?.let { LazyString.Str(it) },
        topContent = topContent,
        bottomContent = bottomContent,
    )
}

@Composable
private fun UiContentHeaderImpl(
    title: LazyString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    subtitle: LazyString?,
    subtitleColor: Color,
    description: String?,
    descriptionColor: Color,
    footer: LazyString?,
    topContent: @Composable (ColumnScope.() -> Unit),
    bottomContent: @Composable (ColumnScope.() -> Unit),
) {
    // The column centers its children horizontally, but the title, description, subtitle and
    // footer each fill the full width. So their textAlign, not this alignment, decides where their
    // text sits.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        topContent()
        // This spacer is always emitted, even when topContent is the default empty lambda. The
        // title therefore always starts 8.dp below the top of the header.
        Spacer(Modifier.height(8.dp))
        UiContentHeaderTextContainer(
            title = title,
            style = style,
            description = description,
            descriptionColor = descriptionColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            textAlign = textAlign,
            modifier = Modifier.fillMaxWidth()
        )
        // The footer's spacer sits inside the let block, so no gap is added when there is no
        // footer. The footer always uses LocalSecondaryTextColor and body typography;
        // subtitleColor does not apply to it.
        footer?.let {
            Spacer(Modifier.height(8.dp))
            Text(
                text = it.annotatedString(),
                modifier = Modifier.fillMaxWidth(),
                color = LocalSecondaryTextColor.current,
                textAlign = textAlign,
                style = UiTheme.typography.body
            )
        }
        // These two spacers are emitted whether or not bottomContent draws anything. With the
        // default empty lambda, the header ends with 16.dp of blank space below the last text row.
        Spacer(Modifier.height(8.dp))
        bottomContent()
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun UiContentHeaderTextContainer(
    title: LazyString,
    style: TextStyle,
    description: String?,
    descriptionColor: Color,
    subtitle: LazyString?,
    subtitleColor: Color,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    // The caller passes Modifier.fillMaxWidth(), and the padding is chained after it. The
    // container still spans the full width, while its text is inset on both sides by the theme's
    // horizontal spacing.
    Column(
        modifier = modifier.padding(horizontal = UiTheme.dimens.windowIndent.startIndent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is the only row always drawn. Its color always comes from LocalContentColor,
        // and only its style and alignment can be set by callers.
        Text(
            text = title.annotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = LocalContentColor.current,
            textAlign = textAlign,
            style = style
        )

        // The description sits between the title and the subtitle. It reuses the title's style
        // rather than a body style. Its 24.dp bottom padding separates it from the subtitle, or
        // ends the block when there is no subtitle.
        description?.let {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                color = descriptionColor,
                textAlign = textAlign,
                style = style
            )
        }

        // The subtitle is drawn last, in caption typography with the caller's subtitleColor. When
        // it is null, nothing follows the title or description inside this container.
        subtitle?.let {
            Text(
                text = it.annotatedString(),
                modifier = Modifier.fillMaxWidth(),
                color = subtitleColor,
                textAlign = textAlign,
                style = UiTheme.typography.caption
            )
        }
    }
}

/**
 * This component is used to display a title, subtitle and footer.Good to use at the beginning of a screen or at the beginning of an onboarding step.
 * Accepts LazyStrings for title, subtitle and footer.
 * Inserts 8.dp spacers between elements.
 * @param modifier The modifier for this composable.
 * @param title The title of the header. This text is always visible.
 * @param subtitle The subtitle of the header. This text is shown only when it is not null.
 * @param footer The footer of the header. This text is shown only when it is not null.
 * @param topContent Content to be displayed at the top of the header.
 * @param bottomContent Content to be displayed at the bottom of the header.
 * @param style The text style for the title.
 * @param subtitleColor The color for the subtitle.
 * @param textAlign The alignment of the text.
 */
@Composable
fun UiContentHeader(
    title: LazyString,
    modifier: Modifier = Modifier,
    style: TextStyle = UiTheme.typography.headline,
    textAlign: TextAlign = TextAlign.Start,
    subtitle: LazyString? = null,
    subtitleColor: Color = LocalSecondaryTextColor.current,
    footer: LazyString? = null,
    topContent: @Composable ColumnScope.() -> Unit = {},
    bottomContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Description is always null here, so this overload never shows a description row.
    // descriptionColor is filled from LocalContentColor only because the implementation's
    // signature requires a value; with no description, nothing draws in that color.
    UiContentHeaderImpl(
        modifier = modifier,
        title = title,
        style = style,
        textAlign = textAlign,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        description = null,
        descriptionColor = LocalContentColor.current,
        footer = footer,
        topContent = topContent,
        bottomContent = bottomContent,
    )
}

/**
 * Converts HTML to [AnnotatedString] using Compose's HTML parser.
 */
fun String.htmlToAnnotatedString(): AnnotatedString {
    // This public entry point only forwards to the private parseHtml, which does the conversion.
    return this.parseHtml()
}

private fun String.parseHtml(): AnnotatedString {
    // AnnotatedString.fromHtml is Compose UI's HTML parser. It turns supported HTML tags into
    // styled spans within the returned AnnotatedString.
    return AnnotatedString.fromHtml(this)
}

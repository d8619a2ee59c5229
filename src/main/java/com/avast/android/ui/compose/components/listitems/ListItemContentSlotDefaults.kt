/*
 * Provides content-slot composables for list items, drawn inside UiListItemContentScope: headers,
 * title and subtitle rows, a progress row, and status rows that end in a score label. Each one
 * reads LocalUiTextColor and UiTheme at composition time, so the surrounding theme decides colours
 * and typography. Rows that carry a RecommendationType all route through UiWidgetScoreLabel. That
 * function picks a text badge or an icon chip from the label type, and picks colours from the
 * recommendation type. Two private helpers at the end supply the vertical slide used when progress
 * text changes and a locale-aware percentage string.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalUiTextColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiBadgeText
import com.avast.android.ui.compose.components.UiButtonGroupOverflow
import com.avast.android.ui.compose.components.UiLinearProgressIndicator
import com.avast.android.ui.compose.components.UiScoreIconLabel
import com.avast.android.ui.compose.components.UiScoreLabel
import com.avast.android.ui.compose.primaryTextColor
import com.avast.android.ui.compose.secondaryTextColor
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString
import com.avast.android.ui.compose.utils.string
import kotlinx.collections.immutable.ImmutableList
import java.text.NumberFormat
import java.util.Locale

// -- Slot implementation: header --

/**
 * Normal header: 48 dp minimum height.
 */
@Composable
fun UiListItemContentScope.UiWidgetHeaderNormal(
    headerText: LazyString,
    modifier: Modifier = Modifier,
    isIndented: Boolean = false,
) {
    // Text colour comes from the composition local rather than from UiTheme, so a parent that
    // provides a different LocalUiTextColor recolours the header.
    val uiTextColor = LocalUiTextColor.current
    // heightIn comes before the paddings, so the 48 dp minimum counts the 72 dp indent (only when
    // isIndented) and the 16 dp vertical padding. The header is upper-cased as an AnnotatedString,
    // so any span styles on it carry through.
    Text(
        modifier = modifier
            .heightIn(min = 48.dp)
            .padding(start = if (isIndented) 72.dp else 0.dp)
            .padding(vertical = 16.dp),
        text = headerText.annotatedString().toUpperCase(),
        textAlign = TextAlign.Start,
        style = UiTheme.typography.headerNormalStyle,
        color = uiTextColor.primaryTextColor,
    )
}

/**
 * Slot implementation: large header with an optional secondary subtitle line beneath it.
 */
@Composable
fun UiListItemContentScope.UiWidgetHeaderLarge(
    headerText: LazyString,
    modifier: Modifier = Modifier,
    subtitle: LazyString? = null,
) {
    // The minimum height grows from 56 dp to 72 dp when a subtitle adds a second line.
    val minHeight = if (subtitle != null) 72.dp else 56.dp
    // The same 14 dp goes above the title and below the last line, so both branches below end up
    // with symmetric padding.
    val verticalPadding = 14.dp
    val uiTextColor = LocalUiTextColor.current
    Column(
        modifier = modifier.heightIn(min = minHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = verticalPadding),
            text = headerText.annotatedString(),
            style = UiTheme.typography.headerLargeStyle,
            color = uiTextColor.primaryTextColor,
        )
        // With a subtitle, its bottom padding closes the block. Without one, the spacer adds the
        // same 14 dp so the title does not sit flush with the bottom edge.
        if (subtitle != null) {
            // The subtitle is passed as a plain string rather than an annotated one, unlike the
            // title above it.
            Text(
                modifier = Modifier.padding(bottom = verticalPadding),
                text = subtitle.string(),
                style = UiTheme.typography.smallStyle,
                color = uiTextColor.secondaryTextColor,
            )
        } else {
            Spacer(modifier = Modifier.height(verticalPadding))
        }
    }
}

// -- Slot implementation: subtitle --

/**
 * Slot implementation: subtitle text with 16 dp bottom padding.
 */
@Composable
fun UiListItemContentScope.UiWidgetSubtitle(
    modifier: Modifier = Modifier,
    text: LazyString? = null,
    color: Color? = null,
    subtitle: LazyString? = null,
) {
    // When text and subtitle are null the column draws nothing but still fills the width and keeps
    // its 16 dp bottom padding.
    val uiTextColor = LocalUiTextColor.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        text?.let {
            // An explicit color wins; otherwise the primary colour from LocalUiTextColor is used.
            Text(
                text = text.annotatedString(),
                style = UiTheme.typography.bodyStyle,
                color = color ?: uiTextColor.primaryTextColor,
            )
        }
        subtitle?.let {
            Text(
                text = subtitle.annotatedString(),
                style = UiTheme.typography.subtitleStyle,
                color = uiTextColor.secondaryTextColor,
            )
        }
    }
}

// -- Slot implementation: title + subtitle --

/**
 * Slot implementation: title + optional subtitle row (72 dp minimum height with a subtitle, 48 dp without)
 * using the default text styles.
 */
@Composable
fun UiListItemContentScope.UiWidgetTitleSubtitle(
    title: LazyString,
    modifier: Modifier = Modifier,
    subtitle: LazyString? = null,
    secondaryTextColor: Color? = null,
    badgeText: LazyString? = null,
    badgeColor: Color? = null,
) {
    // The named titleStyle and subtitleStyle arguments select the styled overload below, passing
    // the theme styles explicitly.
    UiWidgetTitleSubtitle(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        secondaryTextColor = secondaryTextColor,
        badgeText = badgeText,
        badgeColor = badgeColor,
        titleStyle = UiTheme.typography.titleStyle,
        subtitleStyle = UiTheme.typography.subtitleStyle,
    )
}

/**
 * Slot implementation: title + optional subtitle row with configurable text styles.
 */
@Composable
fun UiListItemContentScope.UiWidgetTitleSubtitle(
    title: LazyString,
    modifier: Modifier = Modifier,
    subtitle: LazyString? = null,
    secondaryTextColor: Color? = null,
    badgeText: LazyString? = null,
    badgeColor: Color? = null,
    titleStyle: TextStyle = UiTheme.typography.titleStyle,
    subtitleStyle: TextStyle = UiTheme.typography.subtitleStyle,
    titleModifier: Modifier = Modifier,
) {
    // Example: with a subtitle the row is at least 72 dp tall with 14 dp above and below. A
    // title-only row gets 48 dp and 12 dp.
    val minHeight = if (subtitle != null) 72.dp else 48.dp
    val verticalPadding = if (subtitle != null) 14.dp else 12.dp
    val uiTextColor = LocalUiTextColor.current
    Column(
        modifier = modifier
            .heightIn(min = minHeight)
            .padding(vertical = verticalPadding)
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title row with optional badge
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) caps the title at the width left over after the badge
            // without stretching it. A short title therefore keeps the badge beside it, while a
            // long one is ellipsised instead of pushing the badge out.
            Text(
                text = title.annotatedString(),
                modifier = Modifier.weight(1f, fill = false).then(titleModifier),
                overflow = TextOverflow.Ellipsis,
                style = titleStyle,
                color = uiTextColor.primaryTextColor,
            )
            // The badge is only added when badgeText is present, with an 8 dp gap before it. Its
            // colour falls back to the theme's secondaryText.
            if (badgeText != null) {
                Spacer(modifier = Modifier.width(8.dp))
                UiBadgeText(
                    text = badgeText.string(),
                    color = badgeColor ?: UiTheme.colors.secondaryText,
                )
            }
        }

        // Optional subtitle
        subtitle?.let {
            // secondaryTextColor overrides the ambient secondary colour for the subtitle only,
            // never for the title.
            Text(
                text = subtitle.annotatedString(),
                style = subtitleStyle,
                color = secondaryTextColor ?: uiTextColor.secondaryTextColor,
            )
        }
    }
}

/**
 * Slot implementation: determinate progress indicator with a title on the left and a percentage on the right.
 */
@Composable
fun UiListItemContentScope.UiWidgetProgressContent(
    title: LazyString,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    val uiTextColor = LocalUiTextColor.current
    // The height is fixed at 48 dp rather than a minimum, and the title, percentage and bar are
    // centred inside it.
    Box(
        modifier = modifier.height(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // weight(1f) with fill makes the title take all remaining width, which pins the
                // percentage to the right edge. The title is one line with an ellipsis.
                Text(
                    text = title.string(),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = UiTheme.typography.titleStyle,
                    color = uiTextColor.primaryTextColor,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // progress is read as a fraction: 0.5f is shown as 50%.
                Text(
                    text = progress.formatPercent(),
                    style = UiTheme.typography.subtitleStyle,
                    color = uiTextColor.secondaryTextColor,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The same progress value drives the bar underneath, so the bar and the text always
            // agree.
            UiLinearProgressIndicator(progress)
        }
    }
}

// -- Slot implementation: various components --

/**
 * Status row with an icon on the left and a score label on the right.
 * Accepts any fixed tint colour.
 */
@Composable
fun UiListItemContentScope.UiWidgetStatusRow(
    iconRes: Int,
    recommendationType: RecommendationType,
    tint: Color = UiTheme.colors.statusColor,
) {
    // The icon and the label are aligned to opposite edges of one full-width Box instead of being
    // laid out in sequence.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        Icon(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(32.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = tint,
        )
        // The recommendation type supplies both the label type and, inside UiWidgetScoreLabel, the
        // colours.
        UiWidgetScoreLabel(
            labelType = recommendationType.labelType,
            modifier = Modifier.align(Alignment.CenterEnd),
            recommendationType = recommendationType,
        )
    }
}

/**
 * Row showing a progress indicator (with an optional animated description) on the left and a score label on the right.
 */
@Composable
fun UiListItemContentScope.UiWidgetInProgressRow(
    recommendationType: RecommendationType.InProgress,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weighted inner row takes whatever width the score label leaves, which keeps the
        // label at the end.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                strokeWidth = 2.dp,
                color = UiTheme.colors.progressColor,
            )
            // The target state is the resolved text, so any change in it, including to or from
            // null, plays the vertical slide-and-fade from createContentTransform.
            AnimatedContent(
                targetState = recommendationType.progressText?.string(),
                transitionSpec = { createContentTransform() },
                label = "progressDescription",
            ) { _ ->
            }
        }
        UiWidgetScoreLabel(recommendationType.labelType, recommendationType = recommendationType)
    }
}

@Preview
@Composable
private fun ContentWidgetsPreview() {
    // The slot functions are extensions and need a receiver. An anonymous scope object, remembered
    // so it is created once, serves in the preview.
    val scope = remember { object : UiListItemContentScope {} }
    Column(horizontalAlignment = Alignment.Start) {
        scope.UiWidgetHeaderNormal(LazyString.Str("Header"))
        scope.UiWidgetHeaderNormal(LazyString.Str("Header"), isIndented = true)
        scope.UiWidgetHeaderLarge(LazyString.Str("Header"), subtitle = LazyString.Str("Subheader"))
        // This builds a title with a strikethrough span to show that UiWidgetTitleSubtitle keeps
        // annotated styling on its title.
        val stringBuilder = AnnotatedString.Builder()
        stringBuilder.pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
        stringBuilder.append("Crossed-out Title 2")
        stringBuilder.pop()
        scope.UiWidgetTitleSubtitle(
            LazyString.AnnotatedStr(stringBuilder.toAnnotatedString()),
            subtitle = LazyString.Str("Subtitle"),
            badgeText = LazyString.Str("Badge"),
        )
        // At 0.5f the preview shows a half-filled bar and 50%.
        scope.UiWidgetProgressContent(LazyString.Str("Progress title"), 0.5f)
    }
}

/**
 * Row containing overflow action buttons and a score label on the right.
 *
 * @param buttons       Buttons to show.
 * @param onButtonClick Called with the id of the selected button when the user taps it.
 * @param recommendationType The recommendation type; used to display the associated [RecommendationLabelType].
 */
@Composable
fun UiListItemContentScope.UiWidgetButtonWithLabelRow(
    buttons: ImmutableList<UiButtonGroupOverflow.Button>,
    onButtonClick: (buttonId: String) -> Unit,
    recommendationType: RecommendationType,
) {
    // Same layout as the status row, with the overflow button group on the start edge instead of
    // an icon.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        UiButtonGroupOverflow(
            buttons = buttons,
            onButtonClick = onButtonClick,
            modifier = Modifier.align(Alignment.CenterStart),
        )
        UiWidgetScoreLabel(
            labelType = recommendationType.labelType,
            modifier = Modifier.align(Alignment.CenterEnd),
            recommendationType = recommendationType,
        )
    }
}

/**
 * Score label — dispatches to the appropriate label composable based on [RecommendationLabelType].
 * Displays [RecommendationLabelType.ScoreLabel] as a text badge and
 * [RecommendationLabelType.RecommendationLabel] as an icon chip.
 */
@Composable
fun UiListItemContentScope.UiWidgetScoreLabel(
    labelType: RecommendationLabelType,
    modifier: Modifier = Modifier,
    recommendationType: RecommendationType,
) {
    when (labelType) {
        is RecommendationLabelType.ScoreLabel -> {
            // Done and Default share the done background. Critical and Pending get their own
            // backgrounds, all three with onAccent text. Any other type, such as InProgress, falls
            // back to the default background with default text.
            val (backgroundColor: Color, textColor: Color) = when (recommendationType) {
                is RecommendationType.Done, is RecommendationType.Default ->
                    Pair(UiTheme.colors.doneBackground, UiTheme.colors.onAccent)

                is RecommendationType.Critical ->
                    Pair(UiTheme.colors.criticalBackground, UiTheme.colors.onAccent)

                is RecommendationType.Pending ->
                    Pair(UiTheme.colors.pendingBackground, UiTheme.colors.onAccent)

                else ->
                    Pair(UiTheme.colors.defaultBackground, UiTheme.colors.defaultText)
            }
            // The label text comes from the label type, while the colours chosen above come from
            // the recommendation type.
            UiScoreLabel(
                text = labelType.text.string(),
                modifier = modifier,
                backgroundColor = backgroundColor,
                color = textColor,
            )
        }

        is RecommendationLabelType.RecommendationLabel -> {
            // The icon chip ignores recommendationType and always uses the done background tint
            // with an onAccent badge.
            UiScoreIconLabel(
                modifier = modifier,
                iconRes = labelType.iconRes,
                iconTintColor = UiTheme.colors.doneBackground,
                badgeTintColor = UiTheme.colors.onAccent,
            )
        }
    }
}

// -------------------------------------------------------------------------
// Animations
// -------------------------------------------------------------------------

private fun AnimatedContentTransitionScope<String?>.createContentTransform() =
    (
        slideInVertically(
            initialOffsetY = { h: Int ->
                h
            },
        ) + fadeIn()
    ).togetherWith(
        exit = slideOutVertically(
            targetOffsetY = { h: Int ->
                -h
            },
        ) + fadeOut(),
    )

/**
 * Returns a whole-number percentage whose spacing before the sign follows the locale's percent
 * format.
 */
private fun Float.formatPercent(locale: Locale = Locale.getDefault()): String {
    // The fixed sample 0.5 is formatted only to learn whether the locale's pattern contains
    // whitespace; the receiver's own value is never passed to the formatter.
    val formatted = NumberFormat.getPercentInstance(locale).format(0.5)
    // Any whitespace match anywhere in the sample counts as a space before the percent sign.
    val hasSpaceBeforePercent = Regex("\\s").containsMatchIn(formatted)
    // The value is scaled and then truncated toward zero: 0.257f becomes 25.7 and then 25. Values
    // above 1 give numbers above 100.
    val number = (this * 100).toInt()

    // Example: 0.5f gives "50%" when the sample has no whitespace, and "50 %" with an ordinary
    // space when it does.
    return if (hasSpaceBeforePercent) {
        "$number %"
    } else {
        "$number%"
    }
}

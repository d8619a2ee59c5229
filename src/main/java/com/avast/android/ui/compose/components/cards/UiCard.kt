/*
 * Draws a themed card in two ways: by a named style type, or by a list of background colors that
 * can form a gradient. The type-based UiCard looks up a UiCardStyle from LocalUiCardStyles through
 * resolveStyle, then stacks a border box, an optional header, padded content and an optional
 * top-end icon button inside a clickable surface. The color-based UiCard shares the first color
 * with descendants through LocalUiCardBackground and paints the list with applyBackground. It
 * places content and then actions in a column. The private previews and demo composables render
 * each variant with sample text, icons and buttons.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiCardBackground
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiDimens
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.ClickableUiSurface
import com.avast.android.ui.compose.components.LocalUiCardStyles
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonGroupHorizontal
import com.avast.android.ui.compose.components.UiButtonGroupHorizontalAligned
import com.avast.android.ui.compose.components.UiButtonIcon
import com.avast.android.ui.compose.components.UiCardBorderStyle
import com.avast.android.ui.compose.components.UiCardStyle
import com.avast.android.ui.compose.components.UiCardStyles
import com.avast.android.ui.compose.components.UiSurface
import com.avast.android.ui.compose.utils.ColoredStripe
import com.avast.android.ui.compose.utils.ColoredStripeOrientation
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.dashedBorder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Composable card component supporting various styles and configurations.
 *
 * This component renders a card with customizable padding, elevation,
 * shape, colors, and interaction behavior.
 *
 * @param type One of the required style types for UiCard [UiCardType].
 * @param values Optional padding values.
 * @param model Optional model describing a contextual action button. The button is placed in the
 *   card's top-end corner.
 * @param onClick Optional click callback. If non-null, the card becomes interactive.
 * @param header Optional composable lambda for header, rendered on top of card's background.
 * @param content The main composable lambda for the card’s content.
 */
@Composable
fun UiCard(
    modifier: Modifier = Modifier,
    type: UiCardType = UiCardType.DEFAULT,
    values: PaddingValues? = null,
    model: CardContextualActionButtonModel? = null,
    onClick: (() -> Unit)? = null,
    header: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable UiCardContentScope.() -> Unit,
) {
    // The style is read from the composition local on every recomposition, so a theme that
    // provides different UiCardStyles changes border, padding, alpha, color and elevation without
    // any new arguments.
    val style = type.resolveStyle(LocalUiCardStyles.current)
    val shape = RoundedCornerShape(style.cornerRadius)
    // rememberUpdatedState keeps the lambda given to the surface current across recompositions, so
    // a new onClick takes effect without rebuilding the surface. A null onClick becomes a no-op,
    // but the surface is also disabled below, so the no-op is never the active handler.
    val currentOnClick by rememberUpdatedState(onClick ?: {})

    // contentAlpha is applied to the outer modifier, so it fades the whole card, including
    // background, border, header and action button, not only the content.
    ClickableUiSurface(
        onClick = currentOnClick,
        modifier = modifier.alpha(style.contentAlpha),
        enabled = onClick != null,
        shape = shape,
        color = style.backgroundColor,
        elevation = style.elevation,
    ) {
        // Children of this Box are drawn in order: header, then padded content, then the action
        // button. Later children paint over earlier ones, so the header is the bottom layer and
        // the button the top. The border modifier sits on this inner Box, and Modifier.then with
        // the plain Modifier for no border adds nothing.
        Box(modifier = Modifier.then(getBorderModifier(style, shape))) {
            // optional header layer
            header?.invoke(this)

            // main content
            Box(modifier = Modifier.padding(values ?: PaddingValues(style.contentPadding))) {
                // The scope object is remembered, so content always receives the same receiver
                // instance for as long as this UiCard stays in the composition.
                val contentScope = remember { object : UiCardContentScope {} }
                contentScope.content()
            }

            // The button is aligned to TopEnd over the content rather than laid out beside it.
            // Callers must leave room for it, for example with the 48dp end padding used in
            // PreviewContent, or it can cover the text.
            model?.let { NonNullModel ->
                IconButton(
                    onClick = NonNullModel.onClick,
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    // The model decides what the button shows; an empty icon lambda still yields a
                    // clickable, invisible button.
                    NonNullModel.icon()
                }
            }
        }
    }
}

/**
 * A card component that supports background colors, including gradients.
 *
 * @param colors A list of colors defining the card background.
 *   - If only one color is provided, it will be used as a solid color.
 *   - If two or more colors are provided, they will be applied as a vertical gradient.
 *   - If the list itself is `null`, the default surface color from [UiTheme] is used.
 * @param content The main content of the card.
 */
@Composable
fun UiCard(
    modifier: Modifier = Modifier,
    colors: ImmutableList<Color>?,
    header: (@Composable BoxScope.() -> Unit)? = null,
    actions: (@Composable (() -> Unit))? = null,
    content: @Composable UiCardContentScope.() -> Unit,
) {
    // A null list falls back to a single surface color, which applyBackground then paints as a
    // solid fill. A non-null list must not be empty, because first() here and in applyBackground
    // throws on an empty list.
    val colors = colors ?: persistentListOf(UiTheme.colors.surface)
    // Only the first color is published, so with a gradient such as [a, b], descendants reading
    // LocalUiCardBackground see a, the color at the top of the card.
    CompositionLocalProvider(LocalUiCardBackground provides colors.first()) {
        // This overload takes its shape from the theme's medium shape, not from any UiCardStyle,
        // so corner radius, elevation and borders of UiCardType do not apply here.
        val shape = UiTheme.shapes.medium
        UiSurface(modifier = modifier, shape = shape) {
            // The background is painted by this Box and the header is composed before the
            // Column, so the header is drawn over the background and the Column over the header.
            Box(modifier = Modifier.fillMaxSize().applyBackground(colors, UiTheme.shapes.medium)) {
                header?.invoke(this)
                // Actions are composed after content in the same Column, so they always appear
                // below the content.
                Column(modifier = Modifier) {
                    val contentScope = remember { object : UiCardContentScope {} }
                    contentScope.content()
                    actions?.invoke()
                }
            }
        }
    }
}

/**
 * Picks a fill by list size: one color, such as [surface], gives a solid background. Two or more,
 * such as [a, b, c], give a vertical gradient from a at the top through b to c at the bottom,
 * clipped to the shape.
 */
@Composable
private fun Modifier.applyBackground(colors: ImmutableList<Color>, shape: Shape): Modifier =
    if (colors.size < 2) {
        // Single color background
        this.background(colors.first(), shape)
    } else {
        // Gradient background
        this.background(
            brush = Brush.verticalGradient(colors = colors),
            shape = shape,
        )
    }

/**
 * Maps the style's border variant to a modifier drawn along the same shape as the card, so dashed
 * or solid outlines follow the rounded corners. The None case returns the bare Modifier, which
 * leaves the caller's chain unchanged.
 */
@Composable
private fun getBorderModifier(style: UiCardStyle, shape: Shape): Modifier =
    when (style.borderStyle) {
        is UiCardBorderStyle.Dashed ->
            Modifier.dashedBorder(
                width = style.borderStyle.width,
                color = style.borderStyle.color,
                shape = shape,
            )
        is UiCardBorderStyle.Solid ->
            Modifier.border(style.borderStyle.width, style.borderStyle.color, shape)
        is UiCardBorderStyle.None -> Modifier
    }

/**
 * A total mapping from UiCardType to the matching field of UiCardStyles. Because the when is used
 * as an expression over every entry, adding a new UiCardType value will not compile until a branch
 * is added here.
 */
fun UiCardType.resolveStyle(styles: UiCardStyles) =
    when (this) {
        UiCardType.DEFAULT -> styles.default
        UiCardType.PROMINENT -> styles.prominent
        UiCardType.TOOLTIP -> styles.tooltip
        UiCardType.MISSING -> styles.missing
        UiCardType.DISABLED -> styles.disabled
        UiCardType.ACCENT -> styles.accent
        UiCardType.CRITICAL -> styles.critical
        UiCardType.ATTENTION -> styles.attention
        UiCardType.SUCCESS -> styles.success
        UiCardType.PREMIUM -> styles.premium
    }

/**
 * Shows the color-based UiCard overload in several demo forms, all sharing one title, subtitle and
 * enabled flag.
 */
@Preview
@Composable
private fun UiCardsPreview() {
    // The enabled flag is held in remembered state and passed to every demo card, which then
    // passes it to its title, subtitle and buttons.
    var enabled by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // pushStyle and pop bracket only the word "strikethrough", so the text before and the
        // trailing period keep the default style.
        val text = buildAnnotatedString {
            append("This text will be ")
            pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
            append("strikethrough")
            pop()
            append(".")
        }.let { LazyString.AnnotatedStr(it) }

        val title = LazyString.Str("Card title")
        val subtitle = LazyString.Str("Text on one or more lines")
        DefaultCardDemo(modifier = Modifier, enabled = enabled, title = text, subtitle = subtitle)
        DefaultCardDemo(modifier = Modifier, enabled = enabled, title = title, subtitle = subtitle)
        ProminentCardDemo(
            modifier = Modifier,
            enabled = enabled,
            title = LazyString.Str("Lont title to verify icon button does not cover it"),
            subtitle = subtitle,
        )
        RichCardDemo(modifier = Modifier, enabled = enabled, title = title, subtitle = subtitle)
        // A one-element list gives a solid background color, while the theme's primary gradient
        // list gives a vertical gradient, so these two calls show both branches of
        // applyBackground.
        StatusCardDemo(
            modifier = Modifier,
            enabled = enabled,
            title = title,
            subtitle = subtitle,
            colors = persistentListOf(UiTheme.colors.background),
        )
        StatusCardDemo(
            modifier = Modifier,
            enabled = enabled,
            title = title,
            subtitle = subtitle,
            colors = UiTheme.gradients.primary,
        )
    }
}

/**
 * Shows the type-based card with a fixed 174 by 154 dp size, so the content layout must fit inside
 * that box.
 */
@Composable
private fun PreviewComplexCard(orientation: ColoredStripeOrientation) {
    // Explicit 10dp padding replaces the style's contentPadding. The non-null onClick enables the
    // clickable surface, and the stripe in the header is drawn under the content.
    UiCard(
        modifier = Modifier.size(width = 174.dp, height = 154.dp),
        type = UiCardType.DEFAULT,
        values = PaddingValues(all = 10.dp),
        onClick = {},
        header = {
            ColoredStripe(
                width = 2.dp,
                cornerRadius = LocalUiDimens.current.corners.medium,
                color = LocalUiColors.current.primary,
                orientation = orientation,
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The title Text has weight(1f), so it takes the row width left after the 32dp
                // icon and 10dp spacing, and long names stay within the card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Icon(
                        modifier = Modifier.size(size = 32.dp),
                        painter = painterResource(R.drawable.ic_preview_placeholder),
                        contentDescription = "Service name",
                        tint = UiTheme.colors.primary,
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = "Service name",
                        style = UiTheme.typography.bodySemiBold,
                        color = UiTheme.colors.textPrimary,
                    )
                }

                Text(
                    text = "Protected",
                    style = UiTheme.typography.boxBody,
                    color = UiTheme.colors.textSecondary,
                )

                // weight(1f) on this Row gives it the height left in the fixed-size card after the
                // first row and the status text, and centers its children vertically in that
                // space.
                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(size = 16.dp),
                        color = UiTheme.colors.primary,
                        trackColor = UiTheme.colors.primaryContainer,
                        strokeWidth = 2.dp,
                    )
                    Text(
                        text = "Live preview",
                        style = UiTheme.typography.bodySemiBold,
                        color = UiTheme.colors.primary,
                    )
                    // The weighted count text fills the rest of the row after the spinner and the
                    // label, so it is the part that shrinks when space runs short.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "102 alerts",
                        style = UiTheme.typography.small,
                        color = UiTheme.colors.textSecondary,
                    )
                }
            }
        },
    )
}

/**
 * Renders every UiCardType in a grid, then a header with a gradient, the two stripe orientations,
 * and two cards with a contextual action button.
 */
@Preview
@Composable
private fun PreviewContent() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val colors = LocalUiColors.current
        // Adaptive(128.dp) fits as many columns of at least 128dp as the width allows, so the
        // number of columns changes with the preview width.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(128.dp),
            contentPadding = PaddingValues(8.dp)
        ) {
            val items =
                listOf(
                    UiCardType.DEFAULT,
                    UiCardType.PROMINENT,
                    UiCardType.TOOLTIP,
                    UiCardType.MISSING,
                    UiCardType.DISABLED,
                    UiCardType.ACCENT,
                    UiCardType.CRITICAL,
                    UiCardType.ATTENTION,
                    UiCardType.SUCCESS,
                    UiCardType.PREMIUM,
                )

            // No onClick is given, so each grid card is disabled for clicks and only shows its
            // type's colors, border and alpha, labeled with the enum name.
            items(items) { type ->
                UiCard(
                    modifier =
                        Modifier.wrapContentSize()
                            .padding(8.dp)
                            .background(UiTheme.colors.surfaceVariant),
                    type = type,
                ) {
                    Column(modifier = Modifier.padding(UiTheme.dimens.spacing.medium)) {
                        Text(text = type.name, style = UiTheme.typography.header)
                    }
                }
            }
        }

        // matchParentSize sizes the header Canvas to the card Box without taking part in its
        // measuring, so the gradient covers whatever size the content gives the card.
        UiCard(
            type = UiCardType.DEFAULT,
            header = {
                Canvas(Modifier.matchParentSize()) {
                    // The gradient center lies outside the top-left corner at minus 50 pixels on
                    // each axis, with a 400 pixel radius, so only the outer part of the radial
                    // fade is visible across the card.
                    drawRect(
                        brush =
                            Brush.radialGradient(
                                colors = listOf(colors.primary, colors.secondary),
                                center = Offset(x = -50f, y = -50f),
                                radius = 400f,
                            )
                    )
                }
            },
            content = { Column { Text(text = "Title") } },
        )
        PreviewComplexCard(ColoredStripeOrientation.HORIZONTAL)
        PreviewComplexCard(ColoredStripeOrientation.VERTICAL)

        // The 48dp end padding keeps the text clear of the top-end button. Its icon lambda is
        // empty, so the button area is clickable but shows nothing.
        UiCard(
            type = UiCardType.DEFAULT,
            values = PaddingValues(16.dp, 16.dp, 48.dp, 16.dp),
            model = CardContextualActionButtonModel(onClick = {}) {},
            content = {
                Text(
                    text = "Button label",
                )
            },
        )
        // Same layout as above, but the model draws a close icon tinted with the theme primary
        // color read earlier from LocalUiColors.
        UiCard(
            type = UiCardType.DEFAULT,
            values = PaddingValues(16.dp, 16.dp, 48.dp, 16.dp),
            model =
                CardContextualActionButtonModel(onClick = {}) {
                    Icon(
                        painter = painterResource(R.drawable.cross_small),
                        contentDescription = "Close",
                        tint = colors.primary,
                    )
                },
            content = { Text(text = "Title") },
        )
    }
}

/**
 * Uses the color-based overload. A null colors value gives the surface fill, and the action button
 * sits below the title and subtitle.
 */
@Composable
private fun DefaultCardDemo(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    title: LazyString,
    subtitle: LazyString,
    colors: PersistentList<Color>? = null,
) {
    UiCard(
        modifier = modifier,
        colors = colors,
        actions = {
            UiButtonGroupHorizontal(enabled = false) {
                // The caller's modifier is applied to this button as well as to the card, so any
                // size or padding passed in affects both.
                UiButton(
                    modifier = modifier,
                    text = "Action",
                    leadingIcon = R.drawable.ic_arrow_forward,
                    enabled = enabled,
                    onClick = {},
                )
            }
        },
        content = { UiWidgetTitleSubtitle(title = title, subtitle = subtitle, enabled = enabled) },
    )
}

@Composable
private fun ProminentCardDemo(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    title: LazyString,
    subtitle: LazyString,
) {
    // A single accent color gives a solid accent background, and the title row gets the spinner
    // drawable as its progress icon.
    UiCard(
        modifier = modifier,
        colors = persistentListOf(UiTheme.colors.accent),
        actions = {
            UiButtonGroupHorizontal(enabled = false) {
                UiButtonIcon(modifier = modifier, iconRes = R.drawable.ic_add, enabled = enabled, onClick = {})
            }
        },
        content = {
            UiWidgetTitleSubtitle(
                title = title,
                subtitle = subtitle,
                enabled = enabled,
                icon = R.drawable.spinner,
            )
        },
    )
}

@Composable
private fun RichCardDemo(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    title: LazyString,
    subtitle: LazyString,
) {
    // The banner image is drawn in the header layer with ContentScale.Fit, so the whole image is
    // scaled to fit inside the card while keeping its aspect ratio.
    UiCard(
        modifier = modifier,
        colors = null,
        header = {
            Image(
                painter = painterResource(R.drawable.banner),
                contentDescription = "Banner image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
        },
        actions = {
            UiButtonGroupHorizontal(enabled = false) {
                UiButton(
                    modifier = modifier,
                    text = "Action",
                    leadingIcon = R.drawable.ic_settings,
                    enabled = enabled,
                    onClick = {},
                )
            }
        },
        content = { UiWidgetTitleSubtitle(title = title, subtitle = subtitle, enabled = enabled) },
    )
}

@Composable
private fun StatusCardDemo(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    title: LazyString,
    subtitle: LazyString,
    colors: ImmutableList<Color>? = null,
) {
    // The icon-only settings button is placed in a group aligned to End, so it sits at the
    // trailing edge below the content, whatever colors are passed.
    UiCard(
        modifier = modifier,
        colors = colors,
        actions = {
            UiButtonGroupHorizontalAligned(
                horizontalAlignment = Alignment.End,
            ) {
                UiButtonIcon(
                    iconRes = R.drawable.ic_settings,
                    enabled = enabled,
                    onClick = {},
                )
            }
        },
        content = { UiWidgetTitleSubtitle(title = title, subtitle = subtitle, enabled = enabled) },
    )
}

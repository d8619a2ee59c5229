/*
 * Draws a round icon that can carry up to two badges, one at the top end corner and one at the
 * bottom end corner, with an optional progress ring around it. The ring is cut away around each
 * badge. Both UiIconWithBadge overloads read the ambient style to choose the background, the
 * outline and the padding, while UiIconWithBadgeProgress lets the caller set progress and fixes
 * the padding. All of them pass their work to UiIconWithBadgeBase. That function works out the
 * badge cutout geometry, hands it to the ring background, and then stacks the clipped icon circle
 * and the aligned badges on top. The same padding value also serves as the ring stroke width, so
 * one number sets both the icon inset and the ring thickness.
 */
package com.avast.android.ui.compose.components

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.contentColorFor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Builds a resource icon model from res, color and gradient, then delegates. The gradient stored
 * in a Res model is what UiIconWithBadgeBase later reads back to tint the icon.
 */
@Composable
fun UiIconWithBadge(
    modifier: Modifier = Modifier,
    res: Int,
    color: Color? = LocalContentColor.current,
    gradient: ImmutableList<Color>? = null,
    badge1: UiIconWithBadge.Badge? = null,
    badge2: UiIconWithBadge.Badge? = null,
    outlineColor: Color = UiTheme.colors.outline,
    backgroundColor: Color = UiTheme.colors.background,
    onClick: (() -> Unit)? = null,
    loading: Boolean = false,
    showBadges: Boolean = true,
) {
    UiIconWithBadge(
        modifier = modifier,
        iconModel = UiIconModel.Res.create(res, color, gradient),
        badge1 = badge1,
        badge2 = badge2,
        outlineColor = outlineColor,
        backgroundColor = backgroundColor,
        onClick = onClick,
        loading = loading,
        showBadges = showBadges,
    )
}

@Composable
fun UiIconWithBadge(
    modifier: Modifier = Modifier,
    iconModel: UiIconModel,
    badge1: UiIconWithBadge.Badge? = null,
    badge2: UiIconWithBadge.Badge? = null,
    outlineColor: Color = UiTheme.colors.outline,
    backgroundColor: Color = UiTheme.colors.background,
    onClick: (() -> Unit)? = null,
    loading: Boolean = false,
    showBadges: Boolean = true,
) {
    // The style comes from a composition local, so a provider higher in the tree can restyle every
    // icon beneath it without changing any call site, as the preview does.
    val style = localUiIconWithBadgeStyles.current
    // When the style has no outline, the Unspecified progress color is never drawn, because
    // progressCircleBackground returns early for -1.
    UiIconWithBadgeBase(
        iconModel = iconModel,
        modifier = modifier,
        showBadges = showBadges,
        backgroundColor = if (style.hasBackground) backgroundColor else Color.Unspecified,
        // A full ring draws the outline, -1 hides it; no progress while loading.
        progress = if (!loading) (if (style.hasOutline) 1f else -1f) else null,
        progressColor = if (style.hasOutline) outlineColor else Color.Unspecified,
        badge1 = badge1,
        badge2 = badge2,
        onClick = onClick,
        padding = style.padding,
    )
}

@Composable
fun UiIconWithBadgeProgress(
    res: Int,
    modifier: Modifier = Modifier,
    progress: Float?,
    progressColor: Color = LocalContentColor.current,
    showBadges: Boolean = true,
    backgroundColor: Color = Color.Unspecified,
    color: Color? = LocalContentColor.current,
    gradient: ImmutableList<Color>? = null,
    badge1: UiIconWithBadge.Badge? = null,
    badge2: UiIconWithBadge.Badge? = null,
    onClick: (() -> Unit)? = null,
) {
    val iconModel = UiIconModel.Res.create(res, color, gradient)
    // Unlike UiIconWithBadge, the caller passes progress directly, and padding is fixed at 4.dp.
    // That padding is also the ring stroke width.
    UiIconWithBadgeBase(
        iconModel = iconModel,
        modifier = modifier,
        showBadges = showBadges,
        backgroundColor = backgroundColor,
        progress = progress,
        progressColor = progressColor,
        badge1 = badge1,
        badge2 = badge2,
        onClick = onClick,
        padding = 4.dp,
    )
}

/**
 * Progress in 0..1 draws a partial ring over a full track, and null or -1 draws no ring. The
 * default dimens is wrapped in remember, so the same instance is reused across recompositions.
 */
@Composable
fun UiIconWithBadgeBase(
    iconModel: UiIconModel,
    modifier: Modifier = Modifier,
    showBadges: Boolean = true,
    backgroundColor: Color = Color.Unspecified,
    progress: Float? = null,
    progressColor: Color = Color.Unspecified,
    badge1: UiIconWithBadge.Badge? = null,
    badge2: UiIconWithBadge.Badge? = null,
    dimens: UiIconWithBadge.Dimens = remember { UiIconWithBadge.largeDimens() },
    onClick: (() -> Unit)? = null,
    padding: Dp = 0.dp,
) {
    // Badge positions are computed for a left-to-right layout.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The BoxWithConstraints scope supplies align, which the badges below use to sit in the
        // corners.
        BoxWithConstraints(modifier.size(dimens.size)) {
            // Cutouts are computed before the ring is built so the ring shape can leave gaps where
            // the badges sit. The list is cached until size, visibility, badges or padding change.
            val cutouts = rememberCutoutItems(dimens, showBadges, badge1, badge2, padding)
            // Modifier order matters here. The ring background covers the whole box before padding
            // applies. Padding then insets the circle that is clipped and filled. Clickable comes
            // last, so only the inset circle takes taps and its ripple stays inside the clip.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .progressCircleBackground(progress, progressColor, padding, cutouts)
                    .padding(padding)
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
                contentAlignment = Alignment.Center,
            ) {
                // The icon fills half the inner circle. The gradient comes only from Res models,
                // so any other model, such as a bitmap factory, gets null and is drawn without a
                // gradient.
                UiIcon(
                    iconModel = iconModel,
                    modifier = Modifier
                        .fillMaxSize(0.5f)
                        .useGradientIfAny((iconModel as? UiIconModel.Res)?.iconGradient),
                )
            }
            // badge1 goes to the top end and badge2 to the bottom end. This matches the
            // top-then-bottom order of the cutout list, so each gap in the ring lines up with its
            // badge.
            if (showBadges) {
                badge1?.let {
                    Badge(
                        badge = it,
                        modifier = Modifier.align(Alignment.TopEnd).size(dimens.badgeSize(it)),
                        padding = dimens.badgePadding(it),
                    )
                }
                badge2?.let {
                    Badge(
                        badge = it,
                        modifier = Modifier.align(Alignment.BottomEnd).size(dimens.badgeSize(it)),
                        padding = dimens.badgePadding(it),
                    )
                }
            }
        }
    }
}

@Composable
private fun Badge(
    badge: UiIconWithBadge.Badge,
    modifier: Modifier = Modifier,
    padding: Dp,
) {
    // The box is clipped to the badge shape and filled with the badge color. BoxWithConstraints
    // exposes maxWidth, which the text badge uses for its sizing.
    BoxWithConstraints(
        modifier = modifier.clip(badge.shape).background(badge.color),
        contentAlignment = Alignment.Center,
    ) {
        // A Dot needs no content, because the clipped fill alone draws it.
        when (badge) {
            is UiIconWithBadge.Badge.Dot -> {}
            is UiIconWithBadge.Badge.Icon -> Icon(
                modifier = Modifier.fillMaxSize().padding(padding),
                painter = painterResource(badge.res),
                contentDescription = null,
                tint = badge.tint ?: contentColorFor(badge.color),
            )
            is UiIconWithBadge.Badge.Text -> {
                // Font size and line height scale with the badge width. For example, a 16dp badge
                // gives 12dp text with a 12.8dp line height. Dp.toSp divides by the font scale, so
                // the text keeps its physical size and still fits the badge when system fonts are
                // enlarged.
                val density = LocalDensity.current
                Text(
                    text = badge.text,
                    modifier = Modifier,
                    color = badge.textColor ?: contentColorFor(badge.color),
                    style = UiTheme.typography.caption.copy(
                        fontSize = with(density) { (maxWidth * 0.75f).toSp() },
                        fontWeight = FontWeight.Bold,
                        lineHeight = with(density) { (maxWidth * 0.8f).toSp() },
                    ),
                )
            }
        }
    }
}

// Renders the content offscreen so the gradient only tints the already drawn pixels.
@Composable
private fun Modifier.useGradientIfAny(gradient: ImmutableList<Color>?): Modifier {
    // A null gradient returns the modifier unchanged, with no offscreen layer added.
    return if (gradient == null) {
        this
    } else {
        this.then(
            Modifier
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // A linearGradient given only colors runs from the top-left to the
                        // bottom-right of the icon bounds. SrcAtop keeps the icon's alpha, so the
                        // gradient colors only the pixels the icon drew.
                        drawRect(Brush.linearGradient(gradient), blendMode = BlendMode.SrcAtop)
                    }
                }
        )
    }
}

/**
 * Returns an empty list when badges are hidden. Otherwise it always returns two slots, top then
 * bottom, and a slot is null when that badge is absent. The ring shape receives this list as is.
 */
@Composable
private fun rememberCutoutItems(
    dimens: UiIconWithBadge.Dimens,
    showBadges: Boolean,
    badgeTop: UiIconWithBadge.Badge?,
    badgeBottom: UiIconWithBadge.Badge?,
    padding: Dp
): ImmutableList<UiIconWithBadge.CutoutItem?> = remember(dimens.size, showBadges, badgeTop, badgeBottom, padding) {
    if (!showBadges) {
        persistentListOf()
    } else {
        listOf(
            badgeTop?.let { createCutoutItem(it, dimens) { size, spacing ->
                cutoutOffsetTop(dimens, padding, size, spacing)
            } },
            badgeBottom?.let { createCutoutItem(it, dimens) { size, spacing ->
                cutoutOffsetBottom(dimens, padding, size, spacing)
            } },
        ).toPersistentList()
    }
}

/**
 * Stacks two ring backgrounds. The first is a full track in the theme outline color, and the
 * second is the progress ring in color on top. Both use strokeWidth and the same cutouts.
 */
@Composable
private fun Modifier.progressCircleBackground(
    progress: Float?,
    color: Color,
    strokeWidth: Dp,
    cutouts: ImmutableList<UiIconWithBadge.CutoutItem?>
): Modifier {
    // -1 means that no ring is drawn at all.
    return if (progress == null || progress == -1f) {
        this
    } else {
        val density = LocalDensity.current
        // The full track is remembered without progress as a key. A change in progress therefore
        // rebuilds only the progress shape and reuses the track shape.
        val shapeEmpty = remember(strokeWidth, cutouts, density) {
            ProgressRingWithBadgeCutout(strokeWidth, 1f, cutouts, density)
        }
        val shapeProgress = remember(strokeWidth, cutouts, density, progress) {
            ProgressRingWithBadgeCutout(strokeWidth, progress, cutouts, density)
        }
        // The track is added first, so the progress ring draws over it and the uncovered part of
        // the track stays visible.
        this
            .background(UiTheme.colors.outline, shapeEmpty)
            .background(color, shapeProgress)
    }
}

/**
 * Both coordinates are measured in the outer box and shifted back by padding. For example, take a
 * size of 72, padding of 4, and a 20dp badge with badgePadding 2. createCutoutItem passes 12 for
 * both arguments, which gives (72-4-12, -4+12) = (56, 8).
 */
private fun cutoutOffsetTop(dimens: UiIconWithBadge.Dimens, padding: Dp, size: Dp, spacing: Dp): DpOffset {
    return DpOffset(dimens.size - padding - size, -padding + spacing)
}

/**
 * Uses the same x as the top cutout, and y mirrors it from the bottom edge. With the numbers above
 * this gives (72-4-12, 72-4-12) = (56, 56).
 */
private fun cutoutOffsetBottom(dimens: UiIconWithBadge.Dimens, padding: Dp, size: Dp, spacing: Dp): DpOffset {
    return DpOffset(dimens.size - padding - size, dimens.size - padding - spacing)
}

/**
 * Despite the lambda's parameter names, both arguments passed to offset are half the badge side
 * plus badgePadding. The cutout itself is a square the size of the badge and keeps the badge
 * shape.
 */
private fun createCutoutItem(
    badge: UiIconWithBadge.Badge,
    dimens: UiIconWithBadge.Dimens,
    offset: (size: Dp, spacing: Dp) -> DpOffset
): UiIconWithBadge.CutoutItem {
    val size = DpSize(dimens.badgeSize(badge), dimens.badgeSize(badge))
    val spacers = DpSize(size.width / 2 + dimens.badgePadding(badge), size.height / 2 + dimens.badgePadding(badge))
    return UiIconWithBadge.CutoutItem(offset(spacers.width, spacers.height), size, badge.shape)
}

/**
 * A sample composable that lays out the component variants in a column, one per case.
 */
@Composable
fun Prev() {
    Surface {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val size = 72
            Text("Primary component usable in all themes")
            // Combines a gradient-tinted icon, an accent outline ring and the theme outline color
            // as the fill.
            UiIconWithBadge(
                modifier = Modifier.size(size.dp),
                res = R.drawable.placeholder,
                gradient = UiTheme.gradients.primary,
                outlineColor = UiTheme.colors.accent,
                backgroundColor = UiTheme.colors.outline,
            )
            UiIconWithBadge(
                modifier = Modifier.size(size.dp),
                res = R.drawable.placeholder,
                badge2 = UiIconWithBadge.Badge.Icon(
                    res = R.drawable.signature_menu_lock,
                    shape = UiIconWithBadge.badgeShape(),
                    color = UiTheme.colors.primary
                ),
            )
            // Because loading is true, progress is null and no ring or track is drawn at all.
            UiIconWithBadge(
                modifier = Modifier.size(size.dp),
                res = R.drawable.signature_survival_kit,
                badge2 = UiIconWithBadge.Badge.Icon(
                    res = R.drawable.signature_survival_kit,
                    color = UiTheme.colors.primary
                ),
                loading = true,
            )

            Text("Override theme")
            // The overriding style sets padding to 0, which removes the icon inset and also makes
            // the ring stroke width zero.
            CompositionLocalProvider(
                localUiIconWithBadgeStyles provides UiIconWithBadgeStyle(
                    hasBackground = true,
                    hasOutline = true,
                    useExclamationTriangle = false,
                    padding = 0.dp
                )
            ) {
                UiIconWithBadge(
                    modifier = Modifier.size(size.dp),
                    res = R.drawable.placeholder,
                    badge2 = UiIconWithBadge.Badge.Icon(
                        res = R.drawable.signature_menu_lock,
                        color = UiTheme.colors.primary
                    ),
                )
            }

            val accent = UiTheme.colors.accent
            Text("Progress with badge")
            // A progress of 0.5f fills half the ring in the accent color, with the outline track
            // showing under the rest. The Dot badge gets a matching cutout in the ring.
            UiIconWithBadgeProgress(
                modifier = Modifier.size(size.dp),
                progress = 0.5f,
                progressColor = accent,
                res = R.drawable.signature_survival_kit,
                badge1 = UiIconWithBadge.Badge.Dot(accent),
                badge2 = UiIconWithBadge.Badge.Icon(
                    res = R.drawable.signature_survival_kit,
                    color = accent
                )
            )

            Text("Icon with bitmap")
            // A bitmap icon model is not a Res model, so no gradient reaches this icon, even
            // though the badges and ring behave as usual.
            UiIconWithBadge(
                modifier = Modifier.size(size.dp),
                iconModel = UiIconModel.BitmapFactory("bitmap") { _, _, _ ->
                    // Each call to the factory creates a new single-pixel ARGB bitmap.
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                },
                badge1 = UiIconWithBadge.Badge.Dot(accent),
                badge2 = UiIconWithBadge.Badge.Icon(
                    res = R.drawable.signature_survival_kit,
                    color = accent
                )
            )
        }
    }
}

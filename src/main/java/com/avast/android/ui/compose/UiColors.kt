/*
 * The palette of the design system: every named colour the components and styles read. Each value
 * has a light-theme default, so UiColors() is a complete palette and a theme overrides only what
 * it changes; createColors in the interop layer fills the themed ones from the Android theme. The
 * premium gradient colours are optional: without both of them the premium gradient is absent. The
 * tones and named colours in the body are derived from the constructor colours, so they follow a
 * theme's overrides.
 */
package com.avast.android.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class UiColors(
    val primary: Color = Color(0xFF1565C0),
    val onPrimary: Color = Color.White,
    val primaryContainer: Color = Color(0xFFD6E4F7),
    val secondary: Color = Color(0xFF00897B),
    val onSecondary: Color = Color(0xFF1565C0),
    val tertiary: Color = Color(0xFF3949AB),
    val accent: Color = Color(0xFF00897B),
    val onAccent: Color = Color.White,
    val background: Color = Color(0xFFF5F5F5),
    val onBackground: Color = Color(0xFF212121),
    val surface: Color = Color.White,
    val onSurface: Color = Color(0xFF212121),
    val surfaceVariant: Color = Color(0xFFEEEEEE),
    val onSurfaceVariant: Color = Color(0xFF616161),
    val outline: Color = Color(0xFFBDBDBD),
    val divider: Color = Color(0xFFE0E0E0),
    val title: Color = Color(0xFF212121),
    val textPrimary: Color = Color(0xFF212121),
    val textSecondary: Color = Color(0xFF616161),
    val iconPrimary: Color = Color(0xFF424242),
    val iconSecondary: Color = Color(0xFF757575),
    val iconTint: Color = Color(0xFF616161),
    val buttonIcon: Color = Color(0xFF1565C0),
    val buttonBorder: Color = Color(0xFFBDBDBD),
    val disabled: Color = Color(0xFF9E9E9E),
    val secondaryDisabled: Color = Color(0xFFE0E0E0),
    val critical: Color = Color(0xFFC62828),
    val onCritical: Color = Color.White,
    val criticalSurface: Color = Color(0xFFFDECEA),
    val criticalBorder: Color = Color(0xFFEF9A9A),
    val attention: Color = Color(0xFFEF6C00),
    val onAttention: Color = Color.White,
    val attentionSurface: Color = Color(0xFFFFF3E0),
    val attentionBorder: Color = Color(0xFFFFCC80),
    val warning: Color = Color(0xFFEF6C00),
    val success: Color = Color(0xFF2E7D32),
    val onSuccess: Color = Color.White,
    val successSurface: Color = Color(0xFFE8F5E9),
    val successBorder: Color = Color(0xFFA5D6A7),
    val premium: Color = Color(0xFF6A1B9A),
    val premiumSurface: Color = Color(0xFFF3E5F5),
    val premiumBorder: Color = Color(0xFFCE93D8),
    val premiumGradientStart: Color? = Color(0xFF6A1B9A),
    val premiumGradientEnd: Color? = Color(0xFFD81B60),
    val accentSurface: Color = Color(0xFFE0F2F1),
    val accentBorder: Color = Color(0xFF80CBC4),
    val prominentSurface: Color = Color(0xFFF5F5F5),
    val tooltipSurface: Color = Color(0xFF212121),
    val missingBorder: Color = Color(0xFFBDBDBD),
    val neutral: Color = Color(0xFF757575),
    val neutral1: Color = Color(0xFFF5F5F5),
    val neutral2: Color = Color(0xFFE0E0E0),
    val neutral3: Color = Color(0xFFBDBDBD),
    val neutral100: Color = Color(0xFFEEEEEE),
    val neutral400: Color = Color(0xFF9E9E9E),
    val purple: Color = Color(0xFF6A1B9A),
    val purple1: Color = Color(0xFFBA68C8),
    val purpleTransparent: Color = Color(0x666A1B9A),
    val purpleTransparent1: Color = Color(0x33BA68C8),
    val lime: Color = Color(0xFF9E9D24),
    val interactionActive: Color = Color(0xFF1565C0),
    val flashingColor: Color = Color(0xFF90CAF9),
    val fieldContainerBorderActive: Color = Color(0xFF1565C0),
    val fieldInputActive: Color = Color(0xFF212121),
    val skeleton: Color = Color(0xFFE0E0E0),
    val shimmerBase: Color = Color(0xFFE0E0E0),
    val shimmerHighlight: Color = Color(0xFFF5F5F5),
    val badge: Color = Color(0xFFC62828),
    val brandPrimaryContainer: Color = Color(0xFFD6E4F7),
    val brandPrimaryContainerLow: Color = Color(0xFFEAF1FB),
    val brandPrimaryContent: Color = Color(0xFF1565C0),
    val surfaceContent: Color = Color(0xFF212121),
    val surfaceContainerOverlayHighest: Color = Color(0xFFE0E0E0),
    val labelBackground: Color = Color(0xFFEEEEEE),
    val defaultBanner: Color = Color(0xFFE3F2FD),
    val attentionBanner: Color = Color(0xFFFFF3E0),
    val graphLabel: Color = Color(0xFF616161),
    val graphBar: Color = Color(0xFF1565C0),
    val locked: Color = Color(0xFF546E7A),
    val inactive: Color = Color(0xFF9E9E9E),
    val active: Color = Color(0xFF2E7D32),
    val update: Color = Color(0xFF1565C0),
    val linkColor: Color = Color(0xFF1565C0),
    val colorBackgroundOrange: Color = Color(0xFFEF6C00),
    val colorBackgroundRed: Color = Color(0xFFC62828),
    val colorBackgroundGreen: Color = Color(0xFF2E7D32),
    val alert: Color = Color(0xFFC62828),
    val iconContainer: Color = Color(0xFFEEEEEE),
    val outlineTile: Color = Color(0xFFE0E0E0),
    val headerBackground: Color = Color(0xFFF5F5F5),
    val linkButtonColor: Color = Color(0xFF1565C0),
    val linkButtonActiveColor: Color = Color(0xFF0D47A1),
    val secondaryText: Color = Color(0xFF616161),
) {
    // The design palette's tones: each "on" colour for texts and icons on its container, with
    // secondary, light, extra light and disabled steps of decreasing emphasis.
    val main: Color get() = primary
    val onMain: Color get() = onPrimary
    val onMainSecondary: Color get() = onMain.copy(alpha = 0.7f)
    val onMainLight: Color get() = onMain.copy(alpha = 0.5f)
    val onMainExtraLight: Color get() = onMain.copy(alpha = 0.3f)
    val onMainDisabled: Color get() = onMain.copy(alpha = 0.38f)
    val onBackgroundSecondary: Color get() = textSecondary
    val onBackgroundLight: Color get() = onBackground.copy(alpha = 0.5f)
    val onBackgroundExtraLight: Color get() = onBackground.copy(alpha = 0.3f)
    val onBackgroundDisabled: Color get() = onBackground.copy(alpha = 0.38f)
    val onAccentSecondary: Color get() = onAccent.copy(alpha = 0.7f)
    val onAccentLight: Color get() = onAccent.copy(alpha = 0.5f)
    val onAccentExtraLight: Color get() = onAccent.copy(alpha = 0.3f)
    val onAccentDisabled: Color get() = onAccent.copy(alpha = 0.38f)
    val accentHighContrast: Color get() = Color(0xFF00695C)
    val accentContainer: Color get() = accentSurface
    val onSurfacePrimary: Color get() = onSurface
    val onSurfaceSecondary: Color get() = onSurfaceVariant
    val onSurfaceLight: Color get() = onSurface.copy(alpha = 0.5f)
    val onSurfaceExtraLight: Color get() = onSurface.copy(alpha = 0.3f)
    val onSurfaceDisabled: Color get() = onSurface.copy(alpha = 0.38f)
    val onSurfaceLowEmphasis: Color get() = onSurface.copy(alpha = 0.6f)
    val onCriticalSecondary: Color get() = onCritical.copy(alpha = 0.7f)
    val onCriticalLight: Color get() = onCritical.copy(alpha = 0.5f)
    val onCriticalExtraLight: Color get() = onCritical.copy(alpha = 0.3f)
    val onCriticalDisabled: Color get() = onCritical.copy(alpha = 0.38f)
    val criticalContainer: Color get() = criticalSurface
    val onAttentionSecondary: Color get() = onAttention.copy(alpha = 0.7f)
    val onAttentionLight: Color get() = onAttention.copy(alpha = 0.5f)
    val onAttentionExtraLight: Color get() = onAttention.copy(alpha = 0.3f)
    val onAttentionDisabled: Color get() = onAttention.copy(alpha = 0.38f)
    val warningContainer: Color get() = attentionSurface
    val onSuccessSecondary: Color get() = onSuccess.copy(alpha = 0.7f)
    val onSuccessLight: Color get() = onSuccess.copy(alpha = 0.5f)
    val onSuccessExtraLight: Color get() = onSuccess.copy(alpha = 0.3f)
    val onSuccessDisabled: Color get() = onSuccess.copy(alpha = 0.38f)
    val onPremium: Color get() = Color.White
    val onPremiumSecondary: Color get() = onPremium.copy(alpha = 0.7f)
    val onPremiumLight: Color get() = onPremium.copy(alpha = 0.5f)
    val onPremiumExtraLight: Color get() = onPremium.copy(alpha = 0.3f)
    val onPremiumDisabled: Color get() = onPremium.copy(alpha = 0.38f)
    val premiumBackground: Color get() = premiumSurface
    val onPrimaryContainer: Color get() = primary
    val primaryVariant: Color get() = Color(0xFF0D47A1)
    val containerDisabled: Color get() = secondaryDisabled
    val onContainerDisabled: Color get() = disabled
    // Named colours of texts, icons, containers and states that screens and components read.
    val text: Color get() = textPrimary
    val body: Color get() = textPrimary
    val subtitle: Color get() = textSecondary
    val textInverted: Color get() = Color.White
    val textInvertedHeading: Color get() = Color.White
    val contentAccent: Color get() = accent
    val screenBackground: Color get() = background
    val backgroundSecondary: Color get() = surfaceVariant
    val imageBackground: Color get() = surfaceVariant
    val cardBackground: Color get() = surface
    val cardContainer: Color get() = surface
    val cardDefault: Color get() = surface
    val cardWarning: Color get() = attentionSurface
    val cardCritical: Color get() = criticalSurface
    val tileBackground: Color get() = surface
    val borderSubtle: Color get() = divider
    val ripple: Color get() = onSurface.copy(alpha = 0.12f)
    val error: Color get() = critical
    val iconDefault: Color get() = iconPrimary
    val iconColor: Color get() = iconPrimary
    val iconAction: Color get() = buttonIcon
    val iconBackground: Color get() = iconContainer
    val badgeBackground: Color get() = surface
    val badgeBackgroundColor: Color get() = badge
    val badgeTint: Color get() = Color.White
    val missing: Color get() = neutral
    val mediumGrey: Color get() = Color(0xFF9E9E9E)
    val white: Color get() = Color.White
    val blue: Color get() = Color(0xFF1565C0)
    val paletteColor8: Color get() = Color(0xFF5E35B1)
    val paletteColor9: Color get() = Color(0xFF00838F)
    val progress: Color get() = primary
    val progressColor: Color get() = primary
    val progressIndicator: Color get() = primary
    val statusColor: Color get() = iconPrimary
    val successColor: Color get() = success
    val disabledColor: Color get() = disabled
    val doneBackground: Color get() = success
    val pendingBackground: Color get() = attention
    val criticalBackground: Color get() = critical
    val defaultBackground: Color get() = surfaceVariant
    val defaultText: Color get() = textPrimary
    val freeSpaceColor: Color get() = neutral2
    val cleanedSpaceColor: Color get() = success
    val track: Color get() = surfaceVariant
    val successContentColor: Color get() = onSuccess
    val criticalColor: Color get() = critical
    val criticalContentColor: Color get() = onCritical
    val warningColor: Color get() = warning
    val warningContentColor: Color get() = onAttention
    val waitingColor: Color get() = neutral
    val neutralColor: Color get() = neutral
}

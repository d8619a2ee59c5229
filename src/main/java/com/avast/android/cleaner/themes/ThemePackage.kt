/*
 * Lists the selectable theme packages, each with an id, a variant type, a name, style resources, a
 * pro flag and a colour label. SYSTEM stores 0 for both styles, so its resources and lightness are
 * looked up through `ThemeUtil.resolveTheme`.
 */
package com.avast.android.cleaner.themes

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ThemeUtil
import com.avast.android.cleaner.util.ThemeUtil.ThemeType

enum class ThemePackage(
    val id: String,
    val type: ThemeType,
    @StringRes val nameResId: Int,
    @StyleRes private val themeResId: Int,
    @StyleRes private val overlayThemeResId: Int,
    val isPro: Boolean,
    @StringRes val color: Int
) {
    LIGHT(
        "BlueLight",
        ThemeType.LIGHT,
        R.string.themeNameBlueLight,
        com.avast.android.cleaner.R.style.blueTheme,
        com.avast.android.cleaner.R.style.blueOverlayTheme,
        false,
        R.string.themeColorLabel
    ),
    DARK(
        "BlueDark",
        ThemeType.DARK,
        R.string.themeNameBlueDark,
        com.avast.android.cleaner.R.style.blueTheme,
        com.avast.android.cleaner.R.style.blueOverlayTheme,
        false,
        R.string.themeColorLabel
    ),
    SYSTEM(
        "System",
        ThemeType.SYSTEM,
        R.string.themeNameSystem,
        0,
        0,
        false,
        R.string.themeColorLabel
    );

    /**
     * Returns the package's own overlay style when it is non-zero. Otherwise, which happens only
     * for SYSTEM here, it uses the overlay style of the theme that `ThemeUtil.resolveTheme`
     * returns.
     */
    fun getOverlayThemeRes(): Int {
        if (overlayThemeResId != 0) {
            return overlayThemeResId
        }
        return ThemeUtil.resolveTheme(this).overlayThemeResId
    }

    /**
     * Follows the same zero fallback as `getOverlayThemeRes`, using the resolved theme's main
     * style.
     */
    fun getThemeRes(): Int {
        if (themeResId != 0) {
            return themeResId
        }
        return ThemeUtil.resolveTheme(this).themeResId
    }

    /**
     * Judged by the resolved theme's type, not by this package's own `type`.
     */
    fun isLightTheme(): Boolean = ThemeUtil.resolveTheme(this).type == ThemeType.LIGHT
}

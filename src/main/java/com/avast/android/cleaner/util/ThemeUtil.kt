/*
 * Manages app themes. It saves a user's choice to settings and applies it to the app. It maps the
 * SYSTEM theme type onto a concrete light or dark theme that follows the device night mode. It
 * also reports whether the theme currently in effect is a pro theme.
 */
package com.avast.android.cleaner.util

import android.content.res.Configuration
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.ThemeEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.themes.ThemePackage
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object ThemeUtil {

    enum class ThemeType {
        LIGHT,
        DARK,
        SYSTEM
    }

    /**
     * Always true, so getAvailableThemes returns every ThemePackage entry.
     */
    private val isThemeAvailable: Boolean
        get() {
            return true
        }

    private val isSystemLightMode: Boolean
        get() {
            // Only the night bits of uiMode are kept; only UI_MODE_NIGHT_NO counts as light, so an
            // undefined night mode counts as dark.
            val currentNightMode =
                ProjectApp.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return currentNightMode == Configuration.UI_MODE_NIGHT_NO
        }

    fun applyTheme(themeFromUser: ThemePackage) {
        val settings = EntryPoints.get<SettingsEntryPoint>().getAppSettingsService()
        // The change flag and theme id are saved before the theme resource is set on the app
        // instance.
        settings.setThemeChanged(true)
        settings.setThemesOmni(themeFromUser.id)
        ProjectApp.instance.setTheme(themeFromUser.getThemeRes())
    }

    /**
     * Resolves the system theme to the light or dark theme matching the system night mode
     * and the pro flag of the given theme. Other themes are returned unchanged.
     */
    fun resolveTheme(theme: ThemePackage): ThemePackage {
        return if (theme.type == ThemeType.SYSTEM) {
            val systemTheme =
                ThemePackage.entries.find { it.isPro == theme.isPro && it.isLightTheme() == isSystemLightMode }
                    ?: ThemePackage.LIGHT
            systemTheme
        } else {
            theme
        }
    }

    /**
     * Returns themes which are available for user, based on
     * the theme eligibility.
     */
    fun getAvailableThemes(): List<ThemePackage> {
        return ThemePackage.entries.filter { isThemeAvailable }
    }

    val isProThemeSelected: Boolean
        get() {
            val themeProvider = EntryPoints.get<ThemeEntryPoint>().themeProvider
            val selectedTheme =
                ThemePackage.entries.firstOrNull { it.getThemeRes() == themeProvider.overrideColor }
            return selectedTheme?.isPro == true
        }
}

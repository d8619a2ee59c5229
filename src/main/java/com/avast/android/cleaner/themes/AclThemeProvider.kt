/*
 * Supplies the app-wide theme override: `overrideColor` returns the style resource of the theme
 * package currently selected in `AppSettingsService`, read again on every access.
 */
package com.avast.android.cleaner.themes

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.ui.ThemeProvider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ModuleConfig
@ContributesBinding(AppScope::class)
@Inject
class AclThemeProvider(
    private val settings: AppSettingsService
) : ThemeProvider {
    override val overrideColor: Int?
        get() = settings.selectedThemePackage.getThemeRes()
}

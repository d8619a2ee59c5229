/*
 * Theming hook whose defaults change nothing in the theme and supply no override color.
 */
package com.avast.android.cleaner.ui

import android.content.res.Resources
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ThemeProvider {

    fun applyTheme(theme: Resources.Theme) {
        // Default implementation
    }

    val overrideColor: Int?
        get() = null
}

/*
 * Pluggable icon source keyed by package name; by default the loader supplies nothing and returns
 * null.
 */
package com.avast.android.cleaner.thumbnail.config

import android.graphics.drawable.Drawable

import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ThumbnailConfig {

    /**
     * Loader for icons.
     */
    suspend fun loadIcon(packageName: String): Drawable? = null
}

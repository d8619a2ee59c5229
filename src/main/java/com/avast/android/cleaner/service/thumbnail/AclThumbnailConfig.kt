/*
 * Supplies icons for thumbnail loading by passing each package name to the shared app name and
 * icon cache. The binding annotations make it the app-scoped ThumbnailConfig, and the cache's
 * result, null included, is returned unchanged.
 */
package com.avast.android.cleaner.service.thumbnail

import android.graphics.drawable.Drawable
import com.avast.android.cleaner.appcache.AppNameIconCache
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.thumbnail.config.ThumbnailConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

/**
 * Implementation of [ThumbnailConfig] that delegates icon loading to [AppNameIconCache].
 */
@ModuleConfig
@ContributesBinding(AppScope::class)
@Inject
class AclThumbnailConfig(
    private val appNameIconCache: AppNameIconCache
) : ThumbnailConfig {

    override suspend fun loadIcon(packageName: String): Drawable? = appNameIconCache.getIcon(packageName)
}

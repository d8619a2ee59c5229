/*
 * Coil fetcher that turns an app item into its icon, looked up by package name. It asks the
 * thumbnail service first, then the configured icon loader. When both give nothing, it serves a
 * bundled fallback drawable, so an app icon request normally ends with some image.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.thumbnail.config.ThumbnailConfig
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.feed2.core.R

import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.CommonImageUtils

class AppIconFetcherFactory(
    private val config: ThumbnailConfig,
    private val thumbnailService: ThumbnailService,
) : BaseFetcherFactory<AppItem>() {
    /**
     * Every app item is accepted, so this factory never passes app items on to a later fetcher.
     */
    override fun accepts(data: AppItem): Boolean = true

    override suspend fun fetch(
        item: AppItem,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult? {
        DebugLog.verbose("Coil-Fetcher-AppIcon.fetch() called: ${item.packageName}, size: ${options.size}")

        // The config loader is consulted only when the service returns null.
        val drawable =
            thumbnailService.getPackageIcon(item.packageName)
                ?: loadIconFromConfig(item.packageName)

        return if (drawable != null) {
            DebugLog.verbose("Coil-Fetcher-AppIcon.fetch() successful: ${item.packageName}")
            // Whatever drawable type the source produced, it is converted to a bitmap and wrapped
            // again, so Coil always gets a BitmapDrawable on success.
            val bitmap = CommonImageUtils.drawableToBitmap(drawable)
            BitmapDrawable(options.context.resources, bitmap).toDrawableResult()
        } else {
            DebugLog.verbose("Coil-Fetcher-AppIcon.fetch() using static fallback icon: ${item.packageName}")

            // If even the fallback resource cannot be resolved, the fetch returns null.
            AppCompatResources
                .getDrawable(options.context, R.drawable.appIconFallback)
                ?.toDrawableResult()
        }
    }

    private suspend fun loadIconFromConfig(packageName: String): Drawable? = config.loadIcon(packageName)
}

/*
 * Loads the thumbnail of a scanned item (app icon, image, video frame, audio art, APK icon or a
 * file-type icon) into an ImageView or as a Drawable. Implementations put the two loadImage calls
 * and the cache trimming in place; the other calls are shortcuts over them.
 */
package com.avast.android.cleaner.thumbnail

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.avast.android.cleanercore.scanner.model.IGroupItem

interface ThumbnailLoaderService {

    fun loadImage(
        groupItem: IGroupItem,
        imageView: ImageView,
        fallbackFileThumbnail: Boolean,
        fallbackHandler: FallbackHandler,
        startCallback: (() -> Unit)?,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?
    )

    suspend fun loadImage(
        context: Context,
        item: IGroupItem,
        fallbackFileThumbnail: Boolean,
        fallbackHandler: FallbackHandler
    ): Drawable?

    fun clearMemoryCache()

    fun clearCache() = clearMemoryCache()

    fun loadThumbnail(groupItem: IGroupItem, imageView: ImageView) =
        loadThumbnail(groupItem, imageView, true)

    fun loadThumbnail(groupItem: IGroupItem, imageView: ImageView, fallbackFileThumbnail: Boolean) =
        loadImage(groupItem, imageView, fallbackFileThumbnail, DefaultFallback, null, null, null, null)

    /**
     * Loads the thumbnail and calls [onLoadFailed] when none could be made.
     */
    fun loadThumbnail(fileItem: IGroupItem, thumbnailView: ImageView, onLoadFailed: (() -> Unit)? = null) =
        loadImage(fileItem, thumbnailView, true, DefaultFallback, null, null, onLoadFailed, null)

    /**
     * Returns the thumbnail as a drawable, or an empty one when none could be made.
     */
    suspend fun loadThumbnail(context: Context, groupItem: IGroupItem): Drawable =
        loadImage(context, groupItem, true, DefaultFallback) ?: android.graphics.drawable.ColorDrawable(0)

    /**
     * Loads into [imageView] without a file-type fallback.
     */
    fun loadInto(groupItem: IGroupItem, imageView: ImageView) =
        loadImage(groupItem, imageView, true, NoFallback, null, null, null, null)

    /**
     * Loads with overlay callbacks: [showOverlay] when loading starts, [hideOverlayOnLoad] on
     * success, [onMissing] when no thumbnail could be made and [hideOverlay] when the request is
     * dropped with its view.
     */
    fun load(
        item: IGroupItem,
        view: ImageView,
        fallback: FallbackHandler = DefaultFallback,
        showOverlay: (() -> Unit)? = null,
        onMissing: (() -> Unit)? = null,
        hideOverlay: (() -> Unit)? = null,
        hideOverlayOnLoad: (() -> Unit)? = null,
    ) = loadImage(item, view, true, fallback, showOverlay, hideOverlayOnLoad, onMissing, hideOverlay)
}

/*
 * Builds one lazily created Coil image loader and sends every thumbnail request through it.
 * loadItem decides, per item, whether Coil fetches a real thumbnail with the fallback handler
 * attached or whether a bundled drawable or an icon from FileIconUtil is enqueued instead. Both
 * public loadImage variants go through loadItem and differ only in the target: one wraps an
 * ImageView with lifecycle callbacks, the other suspends until success or error. The loader and
 * its memory cache are shared by all calls, so clearMemoryCache affects every view.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import coil.util.DebugLogger
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.thumbnail.FallbackHandler
import com.avast.android.cleaner.thumbnail.R
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.thumbnail.config.ThumbnailConfig
import com.avast.android.cleaner.thumbnail.util.FileIconUtil
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class ThumbnailCoilLoaderService(
    private val applicationContext: Context,
    private val appInfo: AppInfo,
    private val thumbnailService: ThumbnailService,
    private val config: ThumbnailConfig
) : ThumbnailLoaderService {

    /**
     * The Lazy is kept as its own field so clearMemoryCache can ask isInitialized() without
     * building the loader just to clear it.
     */
    private val imageLoaderLazy = lazy { createImageLoader() }
    private val imageLoader: ImageLoader by imageLoaderLazy

    private fun enqueueResourceRequest(context: Context, resId: Int, target: Target) {
        val request = ImageRequest.Builder(context)
            .data(resId)
            .target(target)
            .build()
        imageLoader.enqueue(request)
    }

    private fun createImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(applicationContext).apply {
            // Coil tries fetcher factories registered for the same data class in registration
            // order and uses the first one that returns a fetcher, so the order of the five File
            // factories decides which one handles a given file.
            components {
                add(FallbackInterceptor(thumbnailService))
                    .add(SvgDecoder.Factory())
                    .add(ImageDecoderDecoder.Factory())
                    .add(VideoFrameDecoder.Factory())
                    .add(FileItemMapper(), FileItem::class.java)
                    .add(FileKeyer(), File::class.java)
                    .add(AppItemKeyer(), AppItem::class.java)
                    .add(AppIconFetcherFactory(config, thumbnailService), AppItem::class.java)
                    .add(CustomApkFileFetcherFactory(thumbnailService), File::class.java)
                    .add(CustomAudioFileFetcherFactory(thumbnailService), File::class.java)
                    .add(CustomVideoFileFetcherFactory(thumbnailService), File::class.java)
                    .add(CustomImageFileFetcherFactory(thumbnailService), File::class.java)
                    .add(CustomFileFetcherFactory(thumbnailService), File::class.java)
            }
            memoryCache {
                MemoryCache.Builder(applicationContext).apply {
                    // Caps the in-memory bitmap cache at a quarter of the memory Coil treats as
                    // available to the app.
                    this.maxSizePercent(0.25)
                }.build()
            }
            crossfade(false)

            // We don't use Coil's disk cache.
            diskCachePolicy(CachePolicy.DISABLED)
            networkCachePolicy(CachePolicy.ENABLED)

            if (appInfo.isSystemApp()) {
                logger(DebugLogger())
            }
        }
        return builder.build()
    }

    /**
     * Loads the thumbnail of [item] into [target]: apps and (if requested) files go through Coil
     * with the fallback handler, other items get a bundled or generated icon.
     */
    private fun loadItem(context: Context, item: IGroupItem, fallbackFileThumbnail: Boolean, fallbackHandler: FallbackHandler, target: Target) {
        // A directory that belongs to an app is thumbnailed as that app; when resolveApp returns
        // null, the directory itself is kept.
        val groupItem: IGroupItem = if (item is DirectoryItem) item.resolveApp() ?: item else item
        // && binds tighter than ||, so app items always go through Coil, while file items do only
        // when fallbackFileThumbnail is true; other files fall through to the branches below.
        if (groupItem is AppItem || groupItem is FileItem && fallbackFileThumbnail) {
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(groupItem)
                    .target(target)
                    .withFallback(fallbackHandler)
                    .build()
            )
        } else if (groupItem is IntentAppsCacheItem) {
            // Intent app cache entries and temporary files both show the same bundled apps-cache
            // icon.
            enqueueResourceRequest(context, R.drawable.ic_qa_apps_cache, target)
        } else if (item is FileItem && TemporaryFilesGroup.isTemporaryFile(item)) {
            enqueueResourceRequest(context, R.drawable.ic_qa_apps_cache, target)
        } else {
            // Everything else, such as directories without an app or files when
            // fallbackFileThumbnail is false, gets a locally drawn badge or file-type icon, handed
            // to Coil as a ready Drawable so it still reaches the same target.
            loadDrawable(context, FileIconUtil.getIcon(context, item), target)
        }
    }

    private fun loadDrawable(context: Context, drawable: Drawable, target: Target) {
        val request = ImageRequest.Builder(context)
            .data(drawable)
            .target(target)
            .build()
        imageLoader.enqueue(request)
    }

    override fun clearMemoryCache() {
        if (imageLoaderLazy.isInitialized()) {
            imageLoader.memoryCache?.clear()
        }
    }

    override fun loadImage(
        groupItem: IGroupItem,
        imageView: ImageView,
        fallbackFileThumbnail: Boolean,
        fallbackHandler: FallbackHandler,
        startCallback: (() -> Unit)?,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?
    ) {
        // Wraps the ImageView and its optional start, success, error and cancel callbacks into a
        // Coil target; any of these callbacks may be null.
        loadItem(
            imageView.context,
            groupItem,
            fallbackFileThumbnail,
            fallbackHandler,
            CustomImageViewTarget(
                imageView,
                errorCallback = errorCallback,
                successCallback = successCallback,
                startCallback = startCallback,
                destroyCallback = cancelCallback
            )
        )
    }

    override suspend fun loadImage(
        context: Context,
        item: IGroupItem,
        fallbackFileThumbnail: Boolean,
        fallbackHandler: FallbackHandler
    ): Drawable? {
        // Suspends until the target reports a result: the decoded drawable on success, or null on
        // error, so a failed load comes back as a null value instead of an exception.
        return suspendCoroutine { continuation ->
            loadItem(
                context,
                item,
                fallbackFileThumbnail,
                fallbackHandler,
                object : Target {
                    override fun onSuccess(result: Drawable) {
                        continuation.resume(result)
                    }

                    override fun onError(error: Drawable?) {
                        continuation.resume(null)
                    }
                }
            )
        }
    }
}

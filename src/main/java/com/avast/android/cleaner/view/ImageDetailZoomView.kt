/*
 * Shows one image item with pinch zoom, or a plain icon preview instead. loadImage first fetches a
 * 1000 × 1000 target thumbnail from the injected ThumbnailService, then hands the file to the
 * SubsamplingScaleImageView with that thumbnail as a low-resolution preview. The progress view
 * shows while loading or after an error and hides once the image is ready. showIconPreview swaps
 * the zoomable view for a regular ImageView filled by ThumbnailLoaderService. Injection runs in
 * init, so both services are set before either method can be called.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.databinding.ViewImageDetailZoomBinding
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ImageDetailZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    @Inject
    lateinit var thumbnailService: ThumbnailService

    val binding = ViewImageDetailZoomBinding.inflate(LayoutInflater.from(context), this)


    init {
        // Fills the lateinit services; reading them before this line would throw.
        AppComponent.injectIntoApp(this)

        // Default orientation taken from EXIF; loadImage replaces it with the thumbnail's
        // orientation when a valid thumbnail is returned.
        binding.imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        binding.imageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            // An error leaves the progress indicator showing; only onReady hides it.
            override fun onImageLoadError(e: Exception?) {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onReady() {
                binding.progress.visibility = View.GONE
            }
        })
    }

    fun loadImage(groupItem: IGroupItem) {
        binding.imageView.isVisible = true
        binding.imageViewIcon.isVisible = false
        AppCoroutineScope.launch(Dispatchers.Main) {
            val thumbnailResult = thumbnailService.getImageThumbnail(
                groupItem.path,
                minWidth = 1000,
                minHeight = 1000,
                orientationMode = ThumbnailService.ThumbnailOrientationMode.KEEP_ORIGINAL
            )
            // The view may have been detached while the thumbnail was fetched, so results are
            // applied only if it is still attached.
            if (isAttachedToWindow) {
                val imageSource = ImageSource.uri(groupItem.path)
                if (thumbnailResult.isValid) {
                    // The full image's size comes from the thumbnail result, and the library uses
                    // it to place the preview bitmap while the full file loads; a valid result is
                    // expected to carry a bitmap, or the !! throws.
                    imageSource.dimensions(thumbnailResult.width, thumbnailResult.height)
                    binding.imageView.setOrientation(thumbnailResult.orientation)
                    binding.imageView.setImage(imageSource, ImageSource.bitmap(thumbnailResult.bitmap!!))
                } else {
                    // Without a thumbnail, the progress view shows until onReady fires for the
                    // full image.
                    binding.progress.visibility = View.VISIBLE
                    binding.imageView.setImage(imageSource)
                }
            }
        }
    }

    fun showIconPreview(groupItem: IGroupItem) {
        // Hides the zoomable view and the progress so only the icon shows; loadImage makes the
        // zoomable view visible again.
        binding.imageView.isVisible = false
        binding.imageViewIcon.isVisible = true
        binding.progress.isVisible = false

        binding.imageViewIcon.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(AttrUtil.resolveThemeData(this@ImageDetailZoomView.context, com.avast.android.ui.R.attr.colorIconBackground))
        }
        thumbnailLoaderService.loadInto(groupItem, binding.imageViewIcon)
    }
}

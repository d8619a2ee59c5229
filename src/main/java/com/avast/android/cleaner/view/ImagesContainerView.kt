/*
 * Shows up to four file thumbnails in a fixed set of frames, with a count bubble and a label, or
 * an empty state when the list is empty. Construction inflates the layout, injects the thumbnail
 * service and hides every frame. setImages then resets the frames and starts one thumbnail load
 * per shown image. All loads share one progress view, which the service callbacks show and hide.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.avast.android.cleaner.databinding.ViewImageItemContainerBinding
import com.avast.android.cleaner.thumbnail.NoFallback
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.ui.enums.ColorStatus
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ImagesContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by injectIntoApp in init, and read by loadThumbnail, so no thumbnail can be loaded
     * before construction finishes.
     */
    @Inject lateinit var thumbnailLoaderService: ThumbnailLoaderService

    /**
     * Declared above the init block so the layout exists when init hides the frames, because
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val binding: ViewImageItemContainerBinding = ViewImageItemContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        AppComponent.injectIntoApp(this)
        hideAllThumbnails()
    }

    /**
     * Runs at construction and at the start of every setImages call, so frames shown for an
     * earlier list do not stay shown for the next one.
     */
    private fun hideAllThumbnails() {
        binding.apply {
            frame1.visibility = View.INVISIBLE
            frame3.visibility = View.INVISIBLE
            frame4.visibility = View.INVISIBLE
            frame2.visibility = View.INVISIBLE
        }
    }

    var bubbleColor: ColorStatus
        get() = binding.bubble.colorStatus
        set(value) {
            binding.bubble.colorStatus = value
        }

    var subTitle: String
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }


    /**
     * Assigning a title also makes the bubble visible, and nothing here hides it again.
     */
    var title: String
        get() = binding.bubble.title
        set(value) {
            showBubble()
            binding.bubble.title = value
        }

    private fun showBubble() {
        binding.bubble.visibility = View.VISIBLE
    }


    /**
     * Only the first four items are used, and any later ones are ignored. An empty list shows
     * thumbUp, frame1 and an accent bubble reading 0, and hides the first image slot. Any
     * non-empty list keeps that slot visible and loads one slot per item.
     */
    fun setImages(images: List<FileItem>) {
        hideAllThumbnails()
        with(binding) {
            thumbUp.isVisible = images.isEmpty()
            ivFirstPosition.isInvisible = images.isEmpty()
            when (images.size) {
                0 -> {
                        frame1.visibility = View.VISIBLE
                        bubbleColor = ColorStatus.ACCENT
                        title = String.format(format = "%d", 0)
                    }
                1 -> {
                    ivFirstPosition.loadThumbnail(images[0])
                }
                2 -> {
                    ivFirstPosition.loadThumbnail(images[0])
                    ivSecondPosition.loadThumbnail(images[1])
                }
                3 -> {
                    ivFirstPosition.loadThumbnail(images[0])
                    ivSecondPosition.loadThumbnail(images[1])
                    ivThirdPosition.loadThumbnail(images[2])
                }
                else -> {
                    ivFirstPosition.loadThumbnail(images[0])
                    ivSecondPosition.loadThumbnail(images[1])
                    ivThirdPosition.loadThumbnail(images[2])
                    ivFourthPosition.loadThumbnail(images[3])
                }
            }
        }
    }

    /**
     * The shared progress view appears when the load starts and is hidden on load, on hideOverlay
     * or when the thumbnail is missing.
     */
    private fun ImageView.loadThumbnail(fileItem: FileItem) =
        thumbnailLoaderService.load(
            item = fileItem, view = this,
            fallback = NoFallback,
            showOverlay = { showOverlay() },
            onMissing = { onThumbnailMissing(this) },
            hideOverlay = { this@ImagesContainerView.hideOverlay() },
            hideOverlayOnLoad = { this@ImagesContainerView.hideOverlayOnLoad() },
        )

    private fun hideOverlayOnLoad() {
        binding.progress.visibility = View.GONE
    }

    private fun ImagesContainerView.showOverlay() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Also shows the image's parent. A null parent leaves only the progress view changed.
     */
    private fun ImagesContainerView.onThumbnailMissing(view: ImageView) {
        binding.progress.visibility = View.GONE
        (view.parent as ViewGroup?)?.visibility = View.VISIBLE
    }

    private fun ImagesContainerView.hideOverlay() {
        binding.progress.visibility = View.GONE
    }
}

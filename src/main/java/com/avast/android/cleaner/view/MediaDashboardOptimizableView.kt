/*
 * Shows a card offering image optimization, visible only when photo analysis is enabled in
 * settings and an example image is supplied. setOptimizableInfo fills the thumbnails, image count,
 * total size and before/after bubbles from an OptimizableInfo, then sets accessibility labels and
 * makes the first area start the optimizer activity. The init block injects the loader and
 * settings before the binding property is initialized, because Kotlin runs property initializers
 * and init blocks in declaration order.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.avast.android.cleaner.databinding.MediaDashboardOptimizableBinding
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.Inject
import java.util.Locale
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class MediaDashboardOptimizableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    @Inject
    lateinit var settings: AppSettingsService

    init {
        AppComponent.injectIntoApp(this)
    }

    /**
     * Initialized after the init block, so nothing in that block may touch binding.
     */
    private val binding = MediaDashboardOptimizableBinding.inflate(LayoutInflater.from(context), this)

    fun setOptimizableInfo(info: OptimizableInfo) {
        // Both conditions must hold; a null item alone hides the card.
        visibility = if (settings.isPhotoAnalysisEnabled() && info.item != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Reading visibility back means the item is asserted non-null only on the visible path,
        // which a null item never reaches.
        if (visibility == View.VISIBLE) {
            val item = info.item!!
            // The same item is loaded into both the large and the small image.
            thumbnailLoaderService.load(item, binding.imgBig)
            thumbnailLoaderService.load(item, binding.imgSmall)

            binding.firstText.text = String.format("%d", info.imageCount)
            binding.secondText.text = info.imagesSize
            binding.firstBubble.title = info.sizeBefore
            binding.secondBubble.title = info.sizeAfter

            // In right-to-left locales secondImage is turned 180 degrees so it points the other
            // way.
            val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.secondImage.rotation = 180f
            }

            binding.firstLayout.setOnClickListener { openImageOptimizer(this, it) }
            updateImageCount(info.imageCount)
        }
    }

    private fun openImageOptimizer(larger: MediaDashboardOptimizableView, view: View) {
        ImageOptimizerStepperActivity.start(larger.context)
    }

    private fun updateImageCount(imageCount: Int) {
        // imageCount both selects the plural form and fills its format argument, e.g. 1 and 12
        // pick different forms with the number inserted.
        val pluralsImages = context.resources.getQuantityString(R.plurals.media_dashboard_optimizable_images, imageCount, imageCount)
        // Reads secondText, so this must run after setOptimizableInfo has set it.
        binding.secondLayout.contentDescription = "$pluralsImages, ${binding.secondText.text}."

        binding.firstLayout.apply {
            contentDescription = pluralsImages

            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }

    /**
     * Holds preformatted display strings; only item may be null, and a null item hides the card.
     */
    class OptimizableInfo(val imageCount: Int, val imagesSize: String, val item: FileItem?, val sizeBefore: String, val sizeAfter: String)
}

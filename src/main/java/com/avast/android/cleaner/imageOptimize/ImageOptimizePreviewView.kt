/*
 * Compound preview widget that shows one image with its formatted byte size. A view flipper
 * switches between a progress spinner and an error panel while the image loads. showImage starts a
 * load and shows progress. The image listener registered in onFinishInflate hides the flipper when
 * the image is ready, or shows the error child if loading fails.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ItemSettingsPhotoOptimizeBinding
import com.avast.android.cleaner.ktextensions.displayChild
import com.avast.android.cleaner.util.ConvertUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import eu.inmite.android.fw.DebugLog

class ImageOptimizePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ItemSettingsPhotoOptimizeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last size passed to showImage; it can be read from outside but is changed only
     * there.
     */
    var sizeInBytes = 0L
        private set

    init {
        // Called on the class, so the setting applies to SubsamplingScaleImageView as a whole, not
        // just to this instance.
        SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.HARDWARE)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageOptimizePreviewView, defStyleAttr, 0);
        try {
            binding.subtitle.text = a.getString(R.styleable.ImageOptimizePreviewView_subtitle)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the subtitle
            // throws.
            a.recycle();
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.photoImage.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                hideProgress()
            }

            override fun onImageLoadError(e: Exception) {
                DebugLog.error("ImageOptimizePreviewView.onImageLoadError() failed", e)
                showError()
            }

            override fun onPreviewLoadError(e: Exception) {
                DebugLog.error("ImageOptimizePreviewView.onPreviewLoadError() failed", e)
                showError()
            }
        })
    }

    fun showImage(imageUri: Uri, sizeBytes: Long) {
        showProgress()
        sizeInBytes = sizeBytes
        binding.sizeText.text = ConvertUtils.formatSize(sizeBytes)
        // Resets to center-crop for each new image; ImageCompareSetupHelper switches to
        // center-inside once the image is ready.
        binding.photoImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        binding.photoImage.setImage(ImageSource.uri(imageUri))
    }

    fun showError() {
        DebugLog.debug("ImageOptimizePreviewView.showError()")
        binding.viewFlipper.apply {
            visibility = VISIBLE
            displayChild(R.id.preview_error)
        }
    }

    fun showProgress() {
        DebugLog.debug("ImageOptimizePreviewView.showProgress(), view:$tag")
        binding.viewFlipper.apply {
            visibility = VISIBLE
            displayChild(R.id.preview_progress)
        }
    }

    // The compare screen's own image listener replaces the one set here, so it calls this too.
    fun hideProgress() {
        DebugLog.debug("ImageOptimizePreviewView.hideProgress(), view:$tag")
        // Hiding the whole flipper hides both the progress and error children; the divider appears
        // only after a successful load.
        binding.viewFlipper.visibility = GONE
        binding.divider.visibility = VISIBLE
    }

}

/*
 * Keeps two zoomable previews, an original image and its optimized copy, in step, so that panning
 * or zooming one moves the other to the same region even when their pixel sizes differ.
 * setupZoomableImages configures both SubsamplingScaleImageView children, cross-wires state
 * listeners between them and reports load readiness to the activity-scoped
 * ImageOptimizerPreviewViewModel. observePreviewResults feeds that view model's results into the
 * two ImageOptimizePreviewView widgets.
 */
package com.avast.android.cleaner.imageOptimize

import android.graphics.PointF
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.R
import com.avast.android.cleaner.fragment.BaseFragment
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import eu.inmite.android.fw.DebugLog
import kotlin.math.max

object ImageCompareSetupHelper {

    fun setupZoomableImages(
        fragment: BaseFragment,
        originalImage: ImageOptimizePreviewView,
        targetImage: ImageOptimizePreviewView
    ) {
        val viewModel = ViewModelProvider(fragment.requireActivity())
            .get(ImageOptimizerPreviewViewModel::class.java)

        val originalImageView = originalImage.findViewById<SubsamplingScaleImageView>(R.id.photo_image)
        val targetImageView = targetImage.findViewById<SubsamplingScaleImageView>(R.id.photo_image)

        originalImageView.apply {
            // Until its image is ready, the original may not zoom past scale 1; onReady raises the
            // limit to 2.
            maxScale = 1f
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setQuickScaleEnabled(true)
            setDoubleTapZoomScale(1f)
            orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        }

        targetImageView.apply {
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setQuickScaleEnabled(true)
            setDoubleTapZoomScale(1f)
            orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        }

        val originalChangeListener = object : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
            // The view reports scale and center apart; both go through one state change.
            override fun onScaleChanged(newScale: Float, origin: Int) { onStateChanged(newScale, originalImageView.center ?: return, origin) }
            override fun onCenterChanged(newCenter: PointF, origin: Int) { onStateChanged(originalImageView.scale, newCenter, origin) }
            fun onStateChanged(newScale: Float, newCenter: PointF, origin: Int) {
                // Changes reported with origin 5 are not mirrored; every other origin is copied
                // onto the target.
                if (origin != 5) {
                    // Maps original coordinates to target ones by the ratio of their longest
                    // source sides. With an original of 4000 px and a target of 2000 px the ratio
                    // is 0.5, so center (2000,1500) at scale 0.25 becomes (1000,750) at scale 0.5,
                    // and both show 1000 screen pixels.
                    val targetScaleCorrection = targetImageView.getMaxDimension() / originalImageView.getMaxDimension()
                    val hiddenCenter = PointF(newCenter.x * targetScaleCorrection, newCenter.y * targetScaleCorrection)
                    targetImageView.setScaleAndCenter(newScale / targetScaleCorrection, hiddenCenter)
                }
            }
        }
        originalImageView.setOnStateChangedListener(originalChangeListener)

        targetImageView.setOnStateChangedListener(object : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
            override fun onScaleChanged(newScale: Float, origin: Int) { onStateChanged(newScale, targetImageView.center ?: return, origin) }
            override fun onCenterChanged(newCenter: PointF, origin: Int) { onStateChanged(targetImageView.scale, newCenter, origin) }
            fun onStateChanged(newScale: Float, newCenter: PointF, origin: Int) {
                if (origin != 5) {
                    // The same mapping with the ratio inverted, so gestures on the target land on
                    // the matching region of the original.
                    val originalScaleCorrection = originalImageView.getMaxDimension() / targetImageView.getMaxDimension()
                    val targetCenter = PointF(newCenter.x * originalScaleCorrection, newCenter.y * originalScaleCorrection)
                    originalImageView.setScaleAndCenter(newScale / originalScaleCorrection, targetCenter)
                }
            }
        })

        originalImageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                originalImage.hideProgress()
                // Once loaded, the view may shrink to fit the whole image instead of keeping the
                // center-crop used while loading.
                originalImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                originalImageView.maxScale = 2f

                if (targetImageView.isReady) {
                    // Caps the target's zoom so both images reach the same on-screen
                    // magnification: with an original of 4000 px and a target of 2000 px, the
                    // target may zoom to 4 while the original stops at 2. Whichever image becomes
                    // ready last sets this.
                    targetImageView.maxScale = 2f * originalImageView.getMaxDimension() / targetImageView.getMaxDimension()
                }

                // Each onReady reports its own side as true and reads the other side's current
                // state, so the view model sees both as ready only after the second image loads.
                viewModel.postStatus(originalImageReady = true, targetImageReady = targetImageView.isReady)
            }

            // This listener replaces the preview view's own, so load errors are shown here too.
            override fun onImageLoadError(e: Exception) = originalImage.showError()
            override fun onPreviewLoadError(e: Exception) = originalImage.showError()
        })

        targetImageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                targetImage.hideProgress()
                targetImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)

                if (originalImageView.isReady) {
                    targetImageView.maxScale = 2f * originalImageView.getMaxDimension() / targetImageView.getMaxDimension()
                }

                // listener for hidden start
                if (originalImageView.isReady && originalImageView.center != null) {
                    // Pushes the original's current scale and center through the mirroring
                    // listener with origin 2, which is not skipped, so the newly loaded target
                    // starts aligned instead of waiting for the next gesture.
                    originalChangeListener.onStateChanged(originalImageView.scale, originalImageView.center!!, 2)
                }

                viewModel.postStatus(originalImageReady = originalImageView.isReady, targetImageReady = true)
            }

            override fun onImageLoadError(e: Exception) = targetImage.showError()
            override fun onPreviewLoadError(e: Exception) = targetImage.showError()
        })
    }

    fun observePreviewResults(
        fragment: BaseFragment,
        originalImage: ImageOptimizePreviewView,
        targetImage: ImageOptimizePreviewView
    ): ImageOptimizerPreviewViewModel = ViewModelProvider(fragment.requireActivity()).get(ImageOptimizerPreviewViewModel::class.java)
        .also { viewModel ->

            val error = fragment.getString(com.avast.android.cleaner.translations.R.string.photo_optimize_preview_error)
            fragment.showProgressError(error)

            viewModel
                .originalResultData
                .observe(fragment.viewLifecycleOwner) { original ->
                    if (original.image == Uri.EMPTY) {
                        // An empty Uri marks a result that is not yet available, so the widget
                        // shows its spinner.
                        originalImage.showProgress()
                    } else {
                        // Only the arrival of the original dismisses the fragment's progress; the
                        // optimized result does not.
                        fragment.hideProgress()
                        DebugLog.debug("ImageCompareSetupHelper - originalImage.observe: " + original.image.path)
                        originalImage.showImage(original.image, original.size)
                    }
                }

            viewModel
                .optimizedResultData
                .observe(fragment.viewLifecycleOwner) { target ->
                    if (target.image == Uri.EMPTY) {
                        targetImage.showProgress()
                    } else {
                        DebugLog.debug("ImageCompareSetupHelper - targetImage.observe: " + target.image.path)
                        targetImage.showImage(target.image, target.size)
                    }
                }
        }

    /**
     * Gives the longest source side as a Float, so the ratios above divide without integer
     * truncation.
     */
    private fun SubsamplingScaleImageView.getMaxDimension() = max(sWidth, sHeight).toFloat()

}

/*
 * Shows the image comparison detail by hosting ImageCompareDetailFragment as its initial fragment
 * and reporting it as the photo optimizer compare-detail screen.
 */
package com.avast.android.cleaner.imageOptimize

import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.tracking.screens.TrackedScreenList

class ImageCompareDetailActivity : BaseBindingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions are requested and overlap is enabled ahead of super.onCreate,
        // because window features must be requested before any content is added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.allowEnterTransitionOverlap = true
        window.allowReturnTransitionOverlap = true
        super.onCreate(savedInstanceState)
    }

    override fun createInitialFragment(): Fragment? = ImageCompareDetailFragment()

    override val trackedScreen: TrackedScreenList = TrackedScreenList.PHOTO_OPTIMIZER_COMPARE_DETAIL

    companion object
}

/*
 * Counter-translates each page's survey container and image by the pager's offset so they stay
 * fixed on screen while the page slides, e.g. width 1080 at position 0.5 shifts them -540 pixels.
 */
package com.avast.android.cleaner.firstrun.survey

import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.avast.android.cleaner.R

@StabilityInferred(parameters = 0)
class SurveyTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offsetX = page.width * position
        page.findViewById<ConstraintLayout>(R.id.survey_container).translationX = -offsetX
        page.findViewById<ImageView>(R.id.survey_image).translationX = -offsetX
    }
}

/*
 * When the text fade-in starts, this applies the incoming state's params: the text container
 * width, the label and the secondary text visibility. owner and params are lateinit and must be
 * set before the animator starts, or the callback throws.
 */
package com.avast.android.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.updateLayoutParams

internal class TextFadeInListener: AnimatorListenerAdapter() {
    lateinit var owner: ThreeStateSwitchView
    lateinit var params: StateParams

    override fun onAnimationStart(animation: Animator) {
        owner.viewBinding.textContainer.apply {
            updateLayoutParams { width = params.width }
        }
        owner.viewBinding.text.text = params.label
        owner.viewBinding.secondaryText.apply {
            // Show or hide the secondary text for the new state.
            visibility = if (params.showSecondaryText) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


}

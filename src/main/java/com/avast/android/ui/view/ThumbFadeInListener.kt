/*
 * Swaps in the incoming thumb icon when the thumb fade-in starts. params.thumbType must be
 * ThumbType.Icon, or the cast throws.
 */
package com.avast.android.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ThumbFadeInListener: AnimatorListenerAdapter() {
    lateinit var owner: ThreeStateSwitchView
    lateinit var params: StateParams

    override fun onAnimationStart(animation: Animator) {
        owner.viewBinding.thumbIcon.setImageResource((params.thumbType as ThumbType.Icon).iconRes)
    }
}

/*
 * A star image whose bounce animation shrinks it with an overshoot and raises it to full opacity.
 * The constructor inflates the layout that holds the image. The image is looked up lazily, on
 * first use, so the inflate must run before animateBounce touches it.
 */
package com.avast.android.feed.ui.view.rating

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.avast.android.feed.ui.utils.lazyFindView
import com.avast.android.feed2.core.R

class RatingStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imgStar by lazyFindView<ImageView>(R.id.ʹ)

    init {
        View.inflate(context, R.layout.ˈ, this)
    }

    /**
     * Each call builds and starts a fresh AnimatorSet. The scale animations run for the given
     * duration, the alpha one for a fixed 50 ms, and the listener is told when the scale ends.
     */
    fun animateBounce(duration: Int, startDelay: Int = 0, listener: Animator.AnimatorListener? = null) {
        // With one value, ofFloat takes the view's current scale as the start and 0.7 as the end.
        val scaleX = imgStar.run { ObjectAnimator.ofFloat(this, ImageView.SCALE_X, 0.7f).apply { setDuration(duration.toLong()) } }
        val scaleY = imgStar.run { ObjectAnimator.ofFloat(this, ImageView.SCALE_Y, 0.7f).apply { setDuration(duration.toLong()) } }
        val alpha = imgStar.run { ObjectAnimator.ofFloat(this, ImageView.ALPHA, 1.0f).apply { setDuration(50) } }

        // A tension of 15 makes the scale swing well past 0.7 before settling on it, which gives
        // the bounce.
        scaleX.interpolator = OvershootInterpolator(15f)
        scaleY.interpolator = OvershootInterpolator(15f)

        listener?.let { scaleX.addListener(it) } // add listener to only one of the Animators just to get called once after the animation ends

        AnimatorSet().run {
            play(scaleX).with(scaleY).with(alpha)
            // The delay applies to all three animators together.
            setStartDelay(startDelay.toLong())
            start()
        }
    }
}

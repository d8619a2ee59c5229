/*
 * Plays a short icon pop-in and fade-out inside a card, then hands control back to a
 * caller-supplied listener. startAnimation picks one of two drawables, and animateIcon scales and
 * fades it in over 300 ms. It then waits 1500 ms through postDelayed before fadeOut reverses the
 * effect. Only the fade-out carries the caller's listener, so its end callback marks the whole
 * sequence as finished. The binding is created in onFinishInflate, so the view must come from XML
 * inflation before startAnimation runs.
 */
package com.avast.android.cleaner.view.card

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.appcompat.content.res.AppCompatResources
import com.avast.android.cleaner.databinding.PartCardAnimationBinding
import com.avast.android.cleaner.ktextensions.animateAlpha
import com.avast.android.cleaner.ktextensions.animateScaleX
import com.avast.android.cleaner.ktextensions.animateScaleY
import com.avast.android.cleaner.ui.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CardConsumptionAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The source-retained IntDef lets lint check that startAnimation receives one of the companion
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SECOND_ICON, ONE_ICON)
    annotation class ConsumptionAnimationType

    /**
     * This is bound in onFinishInflate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PartCardAnimationBinding
    private var attached = false

    private fun animateFirstIcon(listener: AnimatorListener) {
        // The !! throws if the resource cannot be resolved to a drawable.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.firstIcon)!!
        animateIcon(drawable, listener)
    }

    private fun animateIcon(drawable: Drawable, listener: AnimatorListener) {
        val imageView = binding.imgIcon
        imageView.setImageDrawable(drawable)
        // The icon is reset to transparent at 30% scale before starting, so a repeated call always
        // animates from the same point rather than from whatever state the icon was left in.
        imageView.alpha = 0f
        imageView.scaleX = .3f
        imageView.scaleY = .3f
        AnimatorSet().apply {
            play(imageView.animateAlpha(1f))
                .with(imageView.animateScaleX(1f))
                .with(imageView.animateScaleY(1f))
            interpolator = DecelerateInterpolator()
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // The hold is posted on this view's handler, so one full cycle lasts 300 +
                    // 1500 + 300 = 2100 ms before the listener sees the end.
                    postDelayed({ fadeOut(listener) }, 1500L)
                }
            })
            start()
        }
    }

    private fun fadeOut(listener: AnimatorListener) {
        AnimatorSet().apply {
            val imageView = binding.imgIcon
            play(imageView.animateAlpha(0f))
                .with(imageView.animateScaleX(.3f))
                .with(imageView.animateScaleY(.3f))
            interpolator = DecelerateInterpolator()
            duration = 300L
            // The caller's listener observes only this fade-out set, not the earlier fade-in.
            addListener(listener)
            start()
        }
    }

    private fun animateSecondIcon(listener: AnimatorListener) {
        // This drawable comes from the app module's R, while the first icon comes from the ui
        // module's R.
        val drawable = AppCompatResources.getDrawable(context, com.avast.android.cleaner.R.drawable.secondIcon)!!
        animateIcon(drawable, listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PartCardAnimationBinding.bind(this)
    }

    /**
     * Values other than SECOND_ICON and ONE_ICON match no branch, so nothing animates and the
     * listener is never called.
     */
    fun startAnimation(@ConsumptionAnimationType animationType: Int, listener: AnimatorListener) {
        when (animationType) {
            SECOND_ICON -> animateSecondIcon(listener)
            ONE_ICON -> animateFirstIcon(listener)
        }
    }

    companion object {
        const val SECOND_ICON = 0
        const val ONE_ICON = 1
    }
}

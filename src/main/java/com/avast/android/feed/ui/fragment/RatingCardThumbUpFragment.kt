/*
 * Shows a rating card whose stars bounce one after another. When the last star finishes, it opens
 * the Play Store page for the app_package argument and removes the fragment. Star views are
 * collected when the view is created and cleared when it is destroyed. If the sequence ends while
 * the fragment is not resumed, pendingLoad records this, and onResume replays the whole animation,
 * so the store opens only from a resumed fragment. The rate button opens the same page at once.
 */
package com.avast.android.feed.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.avast.android.feed.presentation.model.map.openGooglePlayStore
import com.avast.android.feed.ui.view.rating.RatingStarView
import com.avast.android.feed2.core.R
import com.google.android.material.button.MaterialButton

class RatingCardThumbUpFragment : RatingCardFragment(R.layout.fragment_rating_card_thumb_up) {

    private val starViews = mutableListOf<RatingStarView>()

    // Set when the fragment was not resumed yet; the animation is replayed in onResume
    private var pendingLoad = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectStarViews(view)
        bindCloseButton(view, this)
        arguments?.let { bundle ->
            bindResourceArgs(bundle, view)
            setupButton(view, bundle)
        }
    }

    /**
     * Every child of stars_container must be a RatingStarView or the cast throws. The list is
     * cleared in onDestroyView so that a recreated view does not append a second set.
     */
    private fun collectStarViews(view: View) {
        val container = view.findViewById<LinearLayout>(R.id.stars_container)
        (0 until container.childCount).forEach { index ->
            starViews.add(container.getChildAt(index) as RatingStarView)
        }
    }

    override fun onRatingShown() {
        animateStars()
    }

    private fun animateStars() {
        starViews.forEachIndexed { index, star ->
            if (index == 0) {
                star.animateBounce(100)
            } else {
                // Star i starts i × 200 ms late, so five stars start at 0, 200, 400, 600 and 800
                // ms; the first star is called without a delay argument.
                val delay = (index - 0) * 200

                if (index == starViews.size - 1) {
                    // Only the end of the last star's animation triggers dismissal, 1.5 s later;
                    // if the view is already gone, view is null and nothing is posted.
                    val listener = object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view?.postDelayed({ dismissWithDeepLink() }, 1500L)
                        }
                    }
                    star.animateBounce(100, delay, listener)
                } else {
                    star.animateBounce(100, delay)
                }
            }
        }
    }

    private fun setupButton(view: View, bundle: Bundle) {
        val button = view.findViewById<MaterialButton>(R.id.rate_button)
        button?.setOnClickListener {
            val context = button.context
            // A missing app_package key yields an empty package name.
            val packageName = bundle.getString("app_package", "")
            openGooglePlayStore(context, packageName, null)
            removeFragment(this)
        }
    }

    companion object

    private fun dismissWithDeepLink() {
        // Instead of opening the store later, onResume restarts the animation, so dismissal runs
        // again once the stars finish.
        if (!isResumed) {
            pendingLoad = true
            return
        }
        arguments?.getString("app_package", "")?.let { packageName ->
            context?.let { openGooglePlayStore(it, packageName, null) }
            removeFragment(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            animateStars()
            pendingLoad = false
        }
    }

    override fun onDestroyView() {
        starViews.clear()
        super.onDestroyView()
    }
}

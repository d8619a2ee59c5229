/*
 * Fades fragment views in when they are created and out when they are destroyed. It acts only on
 * BaseFragment instances whose isImpressionTracked returns true. Once registered on a
 * FragmentManager, it receives these lifecycle events. animateAlpha sets the starting alpha at
 * once and then animates linearly over 400 ms.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@StabilityInferred(parameters = 8)
class FadeTransitionFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    private fun animateAlpha(view: View, transitionFrom: Float, transitionTo: Float) {
        view.alpha = transitionFrom
        view.animate()
            .alpha(transitionTo)
            .setDuration(FADE_TRANSITION_DURATION)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        fragment: Fragment,
        view: View,
        savedInstanceState: Bundle?,
    ) {
        if (fragment is BaseFragment && fragment.isImpressionTracked()) {
            animateAlpha(view, 0f, 1f)
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        if (fragment is BaseFragment && fragment.isImpressionTracked()) {
            // At this point fragment.view may already be null, and in that case no fade-out runs.
            fragment.view?.let { animateAlpha(it, 1f, 0f) }
        }
    }

    companion object {
        private const val FADE_TRANSITION_DURATION = 400L
    }
}

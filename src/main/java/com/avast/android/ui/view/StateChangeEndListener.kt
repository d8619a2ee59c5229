/*
 * Releases the owner's gated setters and ON clicks when a transition ends. owner must be set
 * first, and since a cancel also ends an animation, it clears the owner's animator too.
 */
package com.avast.android.ui.view

import android.animation.Animator

/**
 * Clears the owner's state animator once the state change animation ends.
 */
internal class StateChangeEndListener: Animator.AnimatorListener {

    lateinit var owner: ThreeStateSwitchView

    override fun onAnimationStart(animation: Animator) {
        // Don't care
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.stateAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        // Don't care
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Don't care
    }
}

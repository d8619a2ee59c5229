/*
 * Runs an optional callback once an animation ends; with a null function the end event does
 * nothing, and other animator events keep SimpleAnimationListener's handling.
 */
package com.avast.android.cleaner.view

import android.animation.Animator
import com.avast.android.cleaner.util.SimpleAnimationListener

class SmileySelectedAnimationListener(val function: (() -> Unit)?) : SimpleAnimationListener() {

    override fun onAnimationEnd(animator: Animator) {
        function?.invoke()
    }
}

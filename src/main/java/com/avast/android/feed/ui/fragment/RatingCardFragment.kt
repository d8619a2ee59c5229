/*
 * Base of the rating card follow-up screens shown over the feed: inflates the given layout and
 * tells the subclass once the screen is on display (onRatingShown).
 */
package com.avast.android.feed.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class RatingCardFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var shown = false

    protected open fun onRatingShown() {}

    override fun onStart() {
        super.onStart()
        if (!shown) {
            shown = true
            onRatingShown()
        }
    }
}

/*
 * Sizes a campaign shown as a dialog: the content view (the container's only child) keeps
 * smallestSidePercent of the screen's short side (the width in portrait, the height in
 * landscape), and the same margin is left on every side.
 */
package com.avast.android.campaigns.fragment.base.ui.extensions

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

internal fun applyConstraints(
    constraintLayout: ConstraintLayout,
    orientation: Int,
    smallestSidePercent: Int,
    width: Int,
    height: Int,
) {
    val content = constraintLayout.getChildAt(0) ?: return
    val shortSide = if (orientation == Configuration.ORIENTATION_LANDSCAPE) height else width
    val margin = shortSide * (100 - smallestSidePercent.coerceIn(0, 100)) / 200
    val params = content.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(margin, margin, margin, margin)
    content.layoutParams = params
}

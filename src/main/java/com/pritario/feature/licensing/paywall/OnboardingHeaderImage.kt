/*
 * Header image result: either a plain drawable, or an animation resource id with a drawable shown
 * as its placeholder.
 */
package com.pritario.feature.licensing.paywall

import android.graphics.drawable.Drawable

internal sealed class OnboardingHeaderImage {
    data class Static(val drawable: Drawable?) : OnboardingHeaderImage()
    data class Animated(val placeholderDrawable: Drawable?, val animationRes: Int) :
        OnboardingHeaderImage()
}

/*
 * Forwards every ViewPager2 scroll to the stepper so its indicator follows the swipe; stepper must
 * be assigned before registering.
 */
package com.avast.android.ui.view

import androidx.viewpager2.widget.ViewPager2

class UiMetroStepperPageCallback : ViewPager2.OnPageChangeCallback() {
    lateinit var stepper: UiMetroStepper

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        stepper.updatePosition(position, positionOffset)
    }
}

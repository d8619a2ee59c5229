/*
 * Turns a stepper item click into a smooth ViewPager2 jump to the page at that item's index; both
 * properties must be set first.
 */
package com.avast.android.ui.view

import androidx.viewpager2.widget.ViewPager2

class UiMetroStepperViewPagerClickListener() : UiMetroStepper.OnItemClickListener {
    lateinit var viewPager: ViewPager2
    lateinit var stepper: UiMetroStepper

    override fun onItemClick(itemId: String) {
        val index = stepper.itemsState.value.items.indexOfFirst { it.id == itemId }
        viewPager.setCurrentItem(index, true)
    }
}

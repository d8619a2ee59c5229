/*
 * Sends a tap on the move-to-SD-card button to the header holder's onMoveToSDCard. Repeat taps in
 * quick succession are filtered out by ButterKnife's debouncing.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppCardSectionAdapter$HeaderViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final AppCardSectionAdapter$HeaderViewHolder$$ViewBinder binder;
    final AppCardSectionAdapter$HeaderViewHolder holder;

    AppCardSectionAdapter$HeaderViewHolder$$ViewBinder$1(AppCardSectionAdapter$HeaderViewHolder$$ViewBinder binder, AppCardSectionAdapter$HeaderViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is unused, because the holder keeps its own section.
        this.holder.onMoveToSDCard();
    }
}

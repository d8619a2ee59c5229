/*
 * Turns a tap on the allow-permission text into a call to the bound view holder's
 * onAllowPermissionClicked. ButterKnife's DebouncingOnClickListener drops repeat taps that come in
 * quick succession before doClick runs.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppCardSectionAdapter$AppInfoAllowPermissionViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final AppCardSectionAdapter$AppInfoAllowPermissionViewHolder$$ViewBinder binder;
    final AppCardSectionAdapter$AppInfoAllowPermissionViewHolder holder;

    AppCardSectionAdapter$AppInfoAllowPermissionViewHolder$$ViewBinder$1(AppCardSectionAdapter$AppInfoAllowPermissionViewHolder$$ViewBinder binder, AppCardSectionAdapter$AppInfoAllowPermissionViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        this.holder.onAllowPermissionClicked();
    }
}

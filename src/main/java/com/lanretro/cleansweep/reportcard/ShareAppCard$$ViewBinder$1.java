/*
 * Click listener created by the ShareAppCard view binder. ButterKnife's DebouncingOnClickListener
 * calls doClick only for clicks not swallowed by its debounce, and doClick hands the clicked view
 * to the card's share method.
 */
package com.lanretro.cleansweep.reportcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareAppCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final ShareAppCard$$ViewBinder binder;
    final ShareAppCard card;

    ShareAppCard$$ViewBinder$1(ShareAppCard$$ViewBinder viewBinder, ShareAppCard shareAppCard) {
        super();
        binder = viewBinder;
        card = shareAppCard;
    }

    @Override
    public void doClick(View view) {
        card.shareNortonClean(view);
    }
}

/*
 * A clickable link span for an insight row, created by AppInsightViewHolder for each bind. It
 * keeps the holder and the referral card it was made for.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AppCardSectionAdapter$AppInsightViewHolder$1 extends ClickableSpan {
    final AppCardSectionAdapter$AppInsightViewHolder holder;
    final AppReferralCard insight;

    AppCardSectionAdapter$AppInsightViewHolder$1(AppCardSectionAdapter$AppInsightViewHolder holder, AppReferralCard insight) {
        this.holder = holder;
        this.insight = insight;
    }

    @Override
    public void onClick(View v) {
        // The click is logged only when the fragment, treated as a CardItemFilter, accepts this
        // card. The cast throws ClassCastException if the fragment is not a filter.
        if (((CardItemFilter) this.holder.adapter.fragment).accept(this.insight)) {
            new AppManagerAnalytics(this.holder.adapter.fragment.l().getApplicationContext()).trackReferNmsClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // ClickableSpan underlines its text by default, and this call turns that underline off.
        ds.setUnderlineText(false);
    }
}

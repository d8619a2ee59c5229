/*
 * Fills an insight or referral row with a title, an icon and a tappable link text. bindSection
 * reads the referral card and builds its link text based on the card's link string resource. It
 * attaches one AppInsightViewHolder$1 span that reports taps back through the adapter's fragment.
 * LinkMovementMethod lets the TextView pass touches on to that span.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

final class AppCardSectionAdapter$AppInsightViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.app_insight_icon)
    AppCompatImageView mIconView;
    @Bind(R.id.app_insight_link)
    AppCompatTextView mLinkView;
    @Bind(R.id.app_insight_title)
    AppCompatTextView mTitleView;
    final AppCardSectionAdapter adapter;

    public AppCardSectionAdapter$AppInsightViewHolder(AppCardSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void bindSection(ReferralCardItem section) {
        AppReferralCard insight = section.getReferral();
        this.mTitleView.setText(insight.getTitleRes());
        this.mIconView.setImageResource(insight.getIconRes());
        // A single span instance is used for whichever range becomes clickable in this bind.
        AppCardSectionAdapter$AppInsightViewHolder$1 clickableSpan = new AppCardSectionAdapter$AppInsightViewHolder$1(this, insight);
        SpannableStringBuilder linkText = new SpannableStringBuilder();
        int linkTextRes = insight.getLinkTextRes();
        // Referral text: the install label is put into the format string as its argument. The
        // result is parsed as HTML, so underline tags become UnderlineSpan objects.
        if (linkTextRes == R.string.app_manager_app_card_nms_app_referral_link_text) {
            CharSequence htmlTitle = Html.fromHtml(this.adapter.fragment.k().getResources().getString(linkTextRes, new Object[]{this.adapter.fragment.k().getResources().getString(R.string.app_manager_app_card_install_nms)}));
            linkText.append(htmlTitle);
            // Make every underlined part of the HTML text clickable.
            for (UnderlineSpan span : linkText.getSpans(0, htmlTitle.length(), UnderlineSpan.class)) {
                // The clickable span is set at the underline span's start and end, with the same
                // flags.
                linkText.setSpan(clickableSpan, linkText.getSpanStart(span), linkText.getSpanEnd(span), linkText.getSpanFlags(span));
            }
        } else if (linkTextRes == R.string.app_manager_app_card_nms_app_insight_link_text) {
            String linkStr = this.adapter.fragment.k().getResources().getString(linkTextRes);
            linkText.append(linkStr);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // extend the link.
            linkText.setSpan(clickableSpan, 0, linkStr.length(), 33);
        }
        // With any other resource, linkText stays empty and the link view is cleared.
        this.mLinkView.setLinkTextColor(this.adapter.fragment.m().getColor(R.color.blue1));
        this.mLinkView.setText(linkText);
        // Without LinkMovementMethod, taps would never reach the ClickableSpan.
        this.mLinkView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

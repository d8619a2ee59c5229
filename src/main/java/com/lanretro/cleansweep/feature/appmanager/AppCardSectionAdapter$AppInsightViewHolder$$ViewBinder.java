/*
 * Connects an insight row holder to its layout by finding the title, icon and link views by id and
 * casting them to their widget types. No click listener is attached here: the holder handles taps
 * through a clickable span on the link text. unbind clears the three fields.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppCardSectionAdapter$AppInsightViewHolder$$ViewBinder<T extends AppCardSectionAdapter.AppInsightViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_insight_title, "field 'mTitleView'");
        target.mTitleView = (AppCompatTextView) finder.castView(view, R.id.app_insight_title, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.app_insight_icon, "field 'mIconView'");
        target.mIconView = (AppCompatImageView) finder.castView(view, R.id.app_insight_icon, "field 'mIconView'");
        view = finder.findRequiredView(source, R.id.app_insight_link, "field 'mLinkView'");
        target.mLinkView = (AppCompatTextView) finder.castView(view, R.id.app_insight_link, "field 'mLinkView'");
    }

    @Override 
    public void unbind(T target) {
        // Only the holder's references are cleared; the views themselves are left as they are.
        target.mTitleView = null;
        target.mIconView = null;
        target.mLinkView = null;
    }
}

/*
 * Connects an app-info row holder to its layout by finding five views by id, casting each one to
 * its field's widget type and storing it in the holder. No click handlers are attached, so the row
 * only displays data. unbind sets all five fields back to null, so the holder keeps no view
 * references once it is released.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppCardSectionAdapter$AppInfoViewHolder$$ViewBinder<T extends AppCardSectionAdapter.AppInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted string names
        // the field in that failure.
        view = finder.findRequiredView(source, R.id.app_info_title, "field 'mAppInfoTitle'");
        target.mAppInfoTitle = (AppCompatTextView) finder.castView(view, R.id.app_info_title, "field 'mAppInfoTitle'");
        view = finder.findRequiredView(source, R.id.app_info_icon, "field 'mAppInfoIcon'");
        target.mAppInfoIcon = (AppCompatImageView) finder.castView(view, R.id.app_info_icon, "field 'mAppInfoIcon'");
        view = finder.findRequiredView(source, R.id.app_info_text, "field 'mAppInfoText'");
        target.mAppInfoText = (AppCompatTextView) finder.castView(view, R.id.app_info_text, "field 'mAppInfoText'");
        view = finder.findRequiredView(source, R.id.app_info_text_reserve, "field 'mAppInfoTextReserve'");
        target.mAppInfoTextReserve = (AppCompatTextView) finder.castView(view, R.id.app_info_text_reserve, "field 'mAppInfoTextReserve'");
        // The progress bar takes the text's place while a row's value is still null.
        view = finder.findRequiredView(source, R.id.app_info_place_holder, "field 'mAppInfoPlaceHolder'");
        target.mAppInfoPlaceHolder = (ProgressBar) finder.castView(view, R.id.app_info_place_holder, "field 'mAppInfoPlaceHolder'");
    }

    @Override 
    public void unbind(T target) {
        target.mAppInfoTitle = null;
        target.mAppInfoIcon = null;
        target.mAppInfoText = null;
        target.mAppInfoTextReserve = null;
        target.mAppInfoPlaceHolder = null;
    }
}

/*
 * Fills one app-info row on the app card with a title, an icon and a value text. A section whose
 * text is still null shows a spinning progress bar in place of the text. Each bind sets the
 * visibility of both views, so a recycled row never keeps the state of a section it showed before.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

final class AppCardSectionAdapter$AppInfoViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.app_info_icon)
    AppCompatImageView mAppInfoIcon;
    @Bind(R.id.app_info_place_holder)
    ProgressBar mAppInfoPlaceHolder;
    @Bind(R.id.app_info_text)
    AppCompatTextView mAppInfoText;
    @Bind(R.id.app_info_title)
    AppCompatTextView mAppInfoTitle;
    final AppCardSectionAdapter adapter;

    public AppCardSectionAdapter$AppInfoViewHolder(AppCardSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The title and icon are set on every bind. Only the text depends on whether the section's
     * value has arrived.
     */
    void bindSection(AppCardAppInfoSection section) {
        this.mAppInfoTitle.setText(section.title);
        this.mAppInfoIcon.setImageResource(section.iconRes);
        if (section.text != null) {
            this.mAppInfoText.setText(section.text);
            this.mAppInfoText.setVisibility(0);
            // 8 is View.GONE, so the placeholder takes no space once real text is shown.
            this.mAppInfoPlaceHolder.setVisibility(8);
            return;
        }
        // Text not loaded yet: show the progress placeholder instead.
        this.mAppInfoText.setVisibility(8);
        this.mAppInfoPlaceHolder.setVisibility(0);
    }
}

/*
 * Fills the app card header with the app's icon, name and optional last-used text, plus two action
 * buttons. bindSection stores the section and sets which views are visible and whether uninstall
 * is enabled from its flags. The button handlers pass the adapter's appInfo to the fragment as an
 * AdminPromptCallback. Uninstall also writes its disabled state back into the section.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.util.TextFormatter;

final class AppCardSectionAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.app_icon)
    AppCompatImageView mAppIcon;
    @Bind(R.id.app_name)
    AppCompatTextView mAppName;
    @Bind(R.id.app_size)
    AppCompatTextView mAppSize;
    @Bind(R.id.button_divider)
    View mButtonDivider;
    @Bind(R.id.move_to_sdcard_button)
    AppCompatTextView mMoveToSDCard;
    @Bind(R.id.uninstall_button)
    AppCompatTextView mUninstall;
    /**
     * Kept so that onUninstallClicked can clear the section's flag. It must be bound before the
     * button is tapped.
     */
    AppInfoCardItem section;
    final AppCardSectionAdapter adapter;

    public AppCardSectionAdapter$HeaderViewHolder(AppCardSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void bindSection(AppInfoCardItem section) {
        this.section = section;
        this.mAppName.setText(section.appName);
        // -1 means no last-used value. 4 is View.INVISIBLE, which hides the text but keeps its
        // space so the layout does not shift.
        if (section.lastUsed != -1) {
            this.mAppSize.setText(TextFormatter.format(this.adapter.fragment.k(), section.lastUsed));
            this.mAppSize.setVisibility(0);
        } else {
            this.mAppSize.setVisibility(4);
        }
        // The icon comes from the adapter's loader at the size given by the dimension resource.
        this.mAppIcon.setImageDrawable(this.adapter.iconLoader.getAppIcon(section.packageName, R.dimen.app_manager_app_card_app_icon_size));
        // showLastUsed controls the move-to-SD-card button and its divider together. 8 is
        // View.GONE, so both collapse.
        if (section.showLastUsed) {
            this.mMoveToSDCard.setVisibility(0);
            this.mButtonDivider.setVisibility(0);
        } else {
            this.mMoveToSDCard.setVisibility(8);
            this.mButtonDivider.setVisibility(8);
        }
        // Uninstall is enabled exactly when the section's isShowSize flag is set.
        if (section.isShowSize()) {
            this.mUninstall.setEnabled(true);
        } else {
            this.mUninstall.setEnabled(false);
        }
    }

    /**
     * After onConfirm, the button is disabled and the section flag is cleared. A later rebind of
     * this section therefore keeps uninstall disabled.
     */
    @OnClick(R.id.uninstall_button)
    public void onUninstallClicked() {
        ((AdminPromptCallback) this.adapter.fragment).onConfirm(this.adapter.appInfo);
        this.mUninstall.setEnabled(false);
        this.section.setShowSize(false);
    }

    @OnClick(R.id.move_to_sdcard_button)
    public void onMoveToSDCard() {
        ((AdminPromptCallback) this.adapter.fragment).onCancel(this.adapter.appInfo);
    }
}

/*
 * Shows one permission-request row on the app card and sends the user to grant that permission.
 * bindSection copies the section's title and permission type into the holder. A tap on the text
 * then branches on that stored type. Usage access is logged and its system settings screen is
 * opened. Network usage asks the fragment for the phone-state permission.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;

final class AppCardSectionAdapter$AppInfoAllowPermissionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only by bindSection and null until then. A click with a null or unknown type does
     * nothing.
     */
    AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType permissionType;
    @Bind(R.id.app_info_allow_permission_text)
    AppCompatTextView mAppInfoAllowPermissionText;
    @Bind(R.id.app_info_allow_permission_title)
    AppCompatTextView mAppInfoTitle;
    final AppCardSectionAdapter adapter;

    public AppCardSectionAdapter$AppInfoAllowPermissionViewHolder(AppCardSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void bindSection(AppCardPresenter$AppInfoAllowPermissionSection section) {
        this.mAppInfoTitle.setText(section.titleRes);
        // 0 is View.VISIBLE, so the allow text is shown on every bind.
        this.mAppInfoAllowPermissionText.setVisibility(0);
        this.permissionType = section.permissionType;
    }

    @OnClick(R.id.app_info_allow_permission_text)
    public void onAllowPermissionClicked() {
        // Logs the click first and then opens the usage-access settings screen. Both objects are
        // built from the same fragment value.
        if (this.permissionType == AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType.Last_Usage) {
            new AppManagerAnalytics(this.adapter.fragment.k()).trackUsageAccessAllowClick();
            new UsageAccessSettingsLauncher(this.adapter.fragment.k()).launch();
        } else if (this.permissionType == AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType.Network_Usage) {
            ((AppCardFragment) this.adapter.fragment).requestPhoneStatePermission();
        }
    }
}

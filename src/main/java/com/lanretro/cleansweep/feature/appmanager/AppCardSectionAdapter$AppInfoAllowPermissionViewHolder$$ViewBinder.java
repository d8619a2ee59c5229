/*
 * Connects an allow-permission row holder to its layout. bind finds the title and the action text
 * by id, stores them in the holder's fields, and sends taps on the action text to
 * onAllowPermissionClicked. unbind clears both fields.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class AppCardSectionAdapter$AppInfoAllowPermissionViewHolder$$ViewBinder<T extends AppCardSectionAdapter.AppInfoAllowPermissionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_info_allow_permission_title, "field 'mAppInfoTitle'");
        target.mAppInfoTitle = finder.castView(view, R.id.app_info_allow_permission_title, "field 'mAppInfoTitle'");
        view = finder.findRequiredView(source, R.id.app_info_allow_permission_text, "field 'mAppInfoAllowPermissionText' and method 'onAllowPermissionClicked'");
        target.mAppInfoAllowPermissionText = finder.castView(view, R.id.app_info_allow_permission_text, "field 'mAppInfoAllowPermissionText'");
        // Rapid repeat taps are filtered out here, so a quick double tap does not run the
        // permission action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onAllowPermissionClicked();
            }
            
        });
    }

    @Override 
    public void unbind(T target) {
        target.mAppInfoTitle = null;
        target.mAppInfoAllowPermissionText = null;
    }
}

/*
 * Wires a LargeAppIconCompoundView to its inflated children. bind looks up the icon and name views
 * by id and stores them in the view's package-private fields, and unbind clears both fields again.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class LargeAppIconCompoundView$$ViewBinder<T extends LargeAppIconCompoundView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so the layout must contain the id. The string names the field
        // in the error raised when the id is missing.
        view = finder.castView((View) finder.findRequiredView(source, R.id.large_app_icon, "field 'mAppIcon'"), R.id.large_app_icon, "field 'mAppIcon'");
        target.mAppIcon = (ImageView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.large_app_name, "field 'mAppName'"), R.id.large_app_name, "field 'mAppName'");
        target.mAppName = (TextView) view;
    }

    @Override
    public void unbind(T target) {
        target.mAppIcon = null;
        target.mAppName = null;
    }
}

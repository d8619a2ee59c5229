/*
 * Finds each view of an app list row by its resource id, casts it to the type of the matching
 * holder field and stores it there. It also wires the move and uninstall buttons to the holder's
 * click handlers through debouncing listeners. bind must run before the holder reads its fields.
 * unbind sets the fields back to null so the holder stops referencing the row's views.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class AppListAdapter$AppViewHolder$$ViewBinder<T extends AppListAdapter.AppViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the given description, when the id is absent from the row,
        // so every bound view must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.app_icon, "field 'mAppIcon'");
        target.mAppIcon = (AppCompatImageView) finder.castView(view, R.id.app_icon, "field 'mAppIcon'");
        view = (View) finder.findRequiredView(source, R.id.app_name, "field 'mAppName'");
        target.mAppName = (AppCompatTextView) finder.castView(view, R.id.app_name, "field 'mAppName'");
        view = (View) finder.findRequiredView(source, R.id.app_size, "field 'mAppSize'");
        target.mAppSize = (AppCompatTextView) finder.castView(view, R.id.app_size, "field 'mAppSize'");
        view = (View) finder.findRequiredView(source, R.id.app_attribute, "field 'mAttribute'");
        target.mAttribute = (AppCompatTextView) finder.castView(view, R.id.app_attribute, "field 'mAttribute'");
        view = (View) finder.findRequiredView(source, R.id.move_to_sdcard, "field 'mMoveToSDCard' and method 'onMoveToSDCardClicked'");
        target.mMoveToSDCard = (ImageButton) finder.castView(view, R.id.move_to_sdcard, "field 'mMoveToSDCard'");
        // The listener goes on the same view that was just stored in mMoveToSDCard.
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoveToSDCardClicked();
            }
        });
        // The uninstall button only gets a click handler and no field, which is why unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.uninstall, "method 'onUninstallClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUninstallClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mAppIcon = null;
        target.mAppName = null;
        target.mAppSize = null;
        target.mAttribute = null;
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.mMoveToSDCard = null;
    }
}

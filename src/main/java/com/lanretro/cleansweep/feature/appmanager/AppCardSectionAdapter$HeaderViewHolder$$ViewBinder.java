/*
 * Connects the card's header holder to its layout. bind finds the icon, name, size, both action
 * buttons and the divider, stores them in the holder, and attaches debounced click listeners to
 * the move-to-SD-card and uninstall buttons. The listeners capture the target holder, so a tap
 * runs that holder's method, which reads whatever section it last bound. unbind clears the six
 * fields but leaves the listeners on the views.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class AppCardSectionAdapter$HeaderViewHolder$$ViewBinder<T extends AppCardSectionAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_icon, "field 'mAppIcon'");
        target.mAppIcon = (AppCompatImageView) finder.castView(view, R.id.app_icon, "field 'mAppIcon'");
        view = finder.findRequiredView(source, R.id.app_name, "field 'mAppName'");
        target.mAppName = (AppCompatTextView) finder.castView(view, R.id.app_name, "field 'mAppName'");
        view = finder.findRequiredView(source, R.id.app_size, "field 'mAppSize'");
        target.mAppSize = (AppCompatTextView) finder.castView(view, R.id.app_size, "field 'mAppSize'");
        view = finder.findRequiredView(source, R.id.move_to_sdcard_button, "field 'mMoveToSDCard' and method 'onMoveToSDCard'");
        target.mMoveToSDCard = (AppCompatTextView) finder.castView(view, R.id.move_to_sdcard_button, "field 'mMoveToSDCard'");
        // Rapid repeat taps are filtered out before they reach onMoveToSDCard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onMoveToSDCard();
            }
            
        });
        view = finder.findRequiredView(source, R.id.uninstall_button, "field 'mUninstall' and method 'onUninstallClicked'");
        target.mUninstall = (AppCompatTextView) finder.castView(view, R.id.uninstall_button, "field 'mUninstall'");
        // Also debounced; after the first accepted tap, onUninstallClicked disables the button
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onUninstallClicked();
            }
            
        });
        view = finder.findRequiredView(source, R.id.button_divider, "field 'mButtonDivider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.mButtonDivider = view;
    }

    @Override 
    public void unbind(T target) {
        target.mAppIcon = null;
        target.mAppName = null;
        target.mAppSize = null;
        target.mMoveToSDCard = null;
        target.mUninstall = null;
        target.mButtonDivider = null;
    }
}

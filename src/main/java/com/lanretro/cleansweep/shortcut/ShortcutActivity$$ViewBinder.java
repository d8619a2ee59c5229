/*
 * Fills ShortcutActivity's two @Bind fields: bind looks up each required view by id in source,
 * casts it to the field's type and assigns it, and unbind clears both fields again.
 */
package com.lanretro.cleansweep.shortcut;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class ShortcutActivity$$ViewBinder<T extends ShortcutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        Object obj = finder.findRequiredView(source, R.id.shortcut_layout, "field 'mShortcutLayout'");
        target.mShortcutLayout = (CoordinatorLayout) finder.castView((View) obj, R.id.shortcut_layout, "field 'mShortcutLayout'");
        view = (View) finder.findRequiredView(source, R.id.shortcut_logo, "field 'mShortcutLogo'");
        target.mShortcutLogo = (ImageView) finder.castView(view, R.id.shortcut_logo, "field 'mShortcutLogo'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the target holding no references to the bound views after
        // unbind.
        target.mShortcutLayout = null;
        target.mShortcutLogo = null;
    }
}

/*
 * Finds the toolbar by id in the activity's view tree and stores it in mToolbar on bind; unbind
 * sets the field back to null. A missing view makes findRequiredView fail with the field
 * description.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppManagerActivity$$ViewBinder<T extends AppManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.app_manager_toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.app_manager_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}

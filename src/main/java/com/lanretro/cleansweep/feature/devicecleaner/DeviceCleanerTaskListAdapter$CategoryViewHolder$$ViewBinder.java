/*
 * Binds the views of a CategoryViewHolder for ButterKnife. bind finds the category name text, the
 * checkbox and the expand arrow in the row by id, casts each one to its type and stores it in the
 * holder's field. unbind sets those three fields back to null. findRequiredView and castView take
 * a label naming the field so that a failure can say which one is missing.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class DeviceCleanerTaskListAdapter$CategoryViewHolder$$ViewBinder<T extends DeviceCleanerTaskListAdapter.CategoryViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.categoryName, "field 'categoryName'");
        target.categoryName = (TextView) finder.castView(view, R.id.categoryName, "field 'categoryName'");
        view = (View) finder.findRequiredView(source, R.id.categoryCheckbox, "field 'categoryCheckbox'");
        target.categoryCheckbox = (CheckBox) finder.castView(view, R.id.categoryCheckbox, "field 'categoryCheckbox'");
        view = (View) finder.findRequiredView(source, R.id.expandArrow, "field 'expandArrow'");
        target.expandArrow = (ImageView) finder.castView(view, R.id.expandArrow, "field 'expandArrow'");
    }

    @Override
    public void unbind(T target) {
        target.categoryName = null;
        target.categoryCheckbox = null;
        target.expandArrow = null;
    }
}

/*
 * Binds the views of a TaskViewHolder for ButterKnife. bind finds the divider, icon, name,
 * freeable-size text and checkbox in the row by id and stores them in the holder's fields, casting
 * each one except the divider. unbind sets all five fields back to null. The label passed with
 * each lookup names the field that is reported if the view is missing or has the wrong type.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class DeviceCleanerTaskListAdapter$TaskViewHolder$$ViewBinder<T extends DeviceCleanerTaskListAdapter.TaskViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.task_divider, "field 'divider'");
        // The divider is stored as a plain View, so it needs no castView step.
        target.divider = view;
        view = (View) finder.findRequiredView(source, R.id.taskDrawable, "field 'taskDrawable'");
        target.taskDrawable = (ImageView) finder.castView(view, R.id.taskDrawable, "field 'taskDrawable'");
        view = (View) finder.findRequiredView(source, R.id.taskName, "field 'taskName'");
        target.taskName = (TextView) finder.castView(view, R.id.taskName, "field 'taskName'");
        view = (View) finder.findRequiredView(source, R.id.taskFreeableDiskSpace, "field 'taskFreeableDiskSpace'");
        target.taskFreeableDiskSpace = (TextView) finder.castView(view, R.id.taskFreeableDiskSpace, "field 'taskFreeableDiskSpace'");
        view = (View) finder.findRequiredView(source, R.id.taskSelected, "field 'taskSelected'");
        target.taskSelected = (CheckBox) finder.castView(view, R.id.taskSelected, "field 'taskSelected'");
    }

    @Override
    public void unbind(T target) {
        target.divider = null;
        target.taskDrawable = null;
        target.taskName = null;
        target.taskFreeableDiskSpace = null;
        target.taskSelected = null;
    }
}

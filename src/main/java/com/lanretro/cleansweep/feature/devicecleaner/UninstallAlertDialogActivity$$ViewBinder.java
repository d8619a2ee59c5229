/*
 * Binds UninstallAlertDialogActivity for ButterKnife. bind stores the message TextView in
 * mMessageView, wires the positive button to onDeleteResidualFiles and wires the negative button
 * to onDismiss. Both click listeners are DebouncingOnClickListener, so a quick repeat tap is
 * dropped. unbind clears only the message field, and the click listeners stay on their views.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class UninstallAlertDialogActivity$$ViewBinder<T extends UninstallAlertDialogActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.message, "field 'mMessageView'");
        target.mMessageView = (TextView) finder.castView(view, R.id.message, "field 'mMessageView'");
        view = (View) finder.findRequiredView(source, R.id.positive_action,
                "method 'onDeleteResidualFiles'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onDeleteResidualFiles();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.negative_action, "method 'onDismiss'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onDismiss();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mMessageView = null;
    }
}

/*
 * Connects the view with id textView in DisplayEulaActivity's layout to its mEulaTextView field
 * when bound, and clears that field again on unbind.
 */
package com.lanretro.cleansweep.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class DisplayEulaActivity$$ViewBinder<T extends DisplayEulaActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ButterKnife fails here, naming the field, if the layout lacks this view.
        view = (View) finder.findRequiredView(source, R.id.textView, "field 'mEulaTextView'");
        target.mEulaTextView = (TextView) finder.castView(view, R.id.textView, "field 'mEulaTextView'");
    }

    @Override public void unbind(T target) {
        target.mEulaTextView = null;
    }
}

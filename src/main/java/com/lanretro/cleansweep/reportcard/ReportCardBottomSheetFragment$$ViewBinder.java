/*
 * Binds the report card container view into the fragment's mContainerView field, and clears that
 * field on unbind.
 */
package com.lanretro.cleansweep.reportcard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class ReportCardBottomSheetFragment$$ViewBinder<T extends ReportCardBottomSheetFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks this view, and the quoted field name goes
        // into that error message.
        view = finder.findRequiredView(source, R.id.report_card_container, "field 'mContainerView'");
        target.mContainerView = finder.castView(view, R.id.report_card_container, "field 'mContainerView'");
    }

    @Override
    public void unbind(T target) {
        target.mContainerView = null;
    }
}

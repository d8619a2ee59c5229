/*
 * Binds a HeadViewHolder's three text views by id: the total app count, the large-app size and the
 * size unit. unbind sets all three fields back to null.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class LargeAppSummaryCard$HeadViewHolder$$ViewBinder<T extends LargeAppSummaryCard.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the head layout must contain all three ids or bind
        // fails with the field name in the message. castView also fails if the view found cannot
        // be cast to the field's type.
        view = finder.castView((View) finder.findRequiredView(source, R.id.large_app_total_num, "field 'mTotalAppTextView'"), R.id.large_app_total_num, "field 'mTotalAppTextView'");
        target.mTotalAppTextView = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.large_app_size, "field 'mLargeAppSizeView'"), R.id.large_app_size, "field 'mLargeAppSizeView'");
        target.mLargeAppSizeView = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.large_app_size_unit, "field 'mLargeAppSizeUnitView'"), R.id.large_app_size_unit, "field 'mLargeAppSizeUnitView'");
        target.mLargeAppSizeUnitView = (TextView) view;
    }

    @Override
    public void unbind(T target) {
        target.mTotalAppTextView = null;
        target.mLargeAppSizeView = null;
        target.mLargeAppSizeUnitView = null;
    }
}

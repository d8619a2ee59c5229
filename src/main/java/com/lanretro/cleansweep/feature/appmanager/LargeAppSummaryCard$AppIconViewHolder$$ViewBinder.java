/*
 * Connects an AppIconViewHolder to its row of up to six app icon views. For each id from
 * large_app_1 to large_app_6, bind looks the view up optionally. Where the view exists, bind
 * attaches a click listener that passes the clicked view to the holder's onAppIconClicked. It then
 * fills mAppIconViewList using the same six lookups. unbind clears only the list and leaves the
 * listeners on the views.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class LargeAppSummaryCard$AppIconViewHolder$$ViewBinder<T extends LargeAppSummaryCard.AppIconViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // An optional lookup returns null instead of failing, so a layout that lacks some of the
        // six ids simply gets fewer listeners.
        view = (View) finder.findOptionalView(source, R.id.large_app_1, null);
        if (view != null) {
            // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it
            // re-enables itself after a handled click. This guards against rapid repeated taps
            // starting the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.large_app_2, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.large_app_3, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.large_app_4, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.large_app_5, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.large_app_6, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAppIconClicked(v);
                }
            });
        }
        // listOf drops the null results, so list positions follow only the ids that were found.
        // For example, with large_app_3 missing, index 2 holds the large_app_4 view.
        target.mAppIconViewList = ButterKnife.Finder.listOf(
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_1, "field 'mAppIconViewList'"),
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_2, "field 'mAppIconViewList'"),
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_3, "field 'mAppIconViewList'"),
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_4, "field 'mAppIconViewList'"),
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_5, "field 'mAppIconViewList'"),
                (LargeAppIconCompoundView) finder.findOptionalView(source, R.id.large_app_6, "field 'mAppIconViewList'")
        );
    }

    @Override
    public void unbind(T target) {
        target.mAppIconViewList = null;
    }
}

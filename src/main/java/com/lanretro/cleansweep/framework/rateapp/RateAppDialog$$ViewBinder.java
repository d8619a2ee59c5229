/*
 * Connects a RateAppDialog to its inflated layout. bind looks up five views by id, stores them in
 * the dialog's package-visible fields, and attaches click listeners that forward the yes and no
 * buttons to onPositiveButtonClicked and onNegativeButtonClicked. unbind clears the same fields so
 * the dialog stops holding the views, while the click listeners stay on the views.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class RateAppDialog$$ViewBinder<T extends RateAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout;
    // the star view is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.five_stars, "field 'mStarsView'");
    target.mStarsView = view;
    view = finder.findRequiredView(source, R.id.rate_no, "field 'mNoButton' and method 'onNegativeButtonClicked'");
    target.mNoButton = finder.castView(view, R.id.rate_no, "field 'mNoButton'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not move the wizard forward two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_yes, "field 'mYesButton' and method 'onPositiveButtonClicked'");
    target.mYesButton = finder.castView(view, R.id.rate_yes, "field 'mYesButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_title, "field 'mDialogTitle'");
    target.mDialogTitle = finder.castView(view, R.id.rate_title, "field 'mDialogTitle'");
    view = finder.findRequiredView(source, R.id.rate_proposal, "field 'mDialogMsg'");
    target.mDialogMsg = finder.castView(view, R.id.rate_proposal, "field 'mDialogMsg'");
  }

  @Override
  public void unbind(T target) {
    target.mStarsView = null;
    target.mNoButton = null;
    target.mYesButton = null;
    target.mDialogTitle = null;
    target.mDialogMsg = null;
  }
}

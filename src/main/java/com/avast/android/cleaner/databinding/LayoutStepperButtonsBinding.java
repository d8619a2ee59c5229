/*
 * Binds an already inflated FlexboxLayout that holds two MaterialButton children. Only bind
 * exists, so callers inflate the layout themselves and pass its root. Both buttons are required,
 * and bind fails with the missing resource name if either is absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class LayoutStepperButtonsBinding implements ViewBinding {
  private final FlexboxLayout rootView;

  public final MaterialButton bt0;

  public final MaterialButton bt1;

  private LayoutStepperButtonsBinding(FlexboxLayout rootView,
      MaterialButton bt0, MaterialButton bt1) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
  }

  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  public static LayoutStepperButtonsBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.first_button;
      MaterialButton bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }
      // The root is cast only after both buttons are found, so a root that has both children but
      // is not a FlexboxLayout fails with ClassCastException instead of the missing-id message.
      return new LayoutStepperButtonsBinding((FlexboxLayout) rootView, bt0, bt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

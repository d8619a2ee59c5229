/*
 * Creates or wraps a row made of a divider and two text views under a LinearLayout root. inflate
 * and bind work together: inflate produces the row and may add it to a parent, and bind then
 * resolves the three children in a fixed order. If any child is absent, bind throws before a
 * binding exists, so a returned binding never has a null field.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiCardListSpec5RowLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View dividerView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  private UiCardListSpec5RowLayoutBinding(LinearLayout rootView,
      View dividerView, TextView firstTextView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UiCardListSpec5RowLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that inflate returns the row itself. A non-null parent is
    // still used for layout parameters.
    View root = inflater.inflate(R.layout.ui_card_list_spec5_row_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiCardListSpec5RowLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The first text is checked before the second. If both are missing, the message names
      // row_first_text, because the search stops at the first failure.
      id = R.id.row_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.row_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view NullPointerException below.
      return new UiCardListSpec5RowLayoutBinding((LinearLayout) rootView, dividerView,
          firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

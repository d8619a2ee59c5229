/*
 * Wraps an inflated card and the two child layouts it must contain, so callers reach them through
 * fields instead of repeated lookups. The only entry point is bind, which checks each required
 * child in turn and builds the holder only when all of them are present.
 */
package com.avast.android.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.google.android.material.card.MaterialCardView;

public final class UiCardListSpec3CardLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout;

  private UiCardListSpec3CardLayoutBinding(MaterialCardView rootView,
      ConstraintLayout constraintLayout, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The lookups run in field order, and id always holds the id that was tried last. A break
   * therefore leaves it on the first child that was not found.
   */
  public static UiCardListSpec3CardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView. Any other root type throws
      // ClassCastException here, even when both children were found.
      return new UiCardListSpec3CardLayoutBinding((MaterialCardView) rootView, constraintLayout,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

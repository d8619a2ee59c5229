/*
 * Exposes the RecyclerView and MaterialButton of a RelativeLayout-rooted screen as typed fields.
 * Only bind is offered, so the caller supplies an already built tree. bind searches it for the
 * list first and the button second, stops at the first absent view, and reports that id's resource
 * name in a NullPointerException.
 */
package com.avast.android.cleaner.itemDetail.databinding;

import android.widget.LinearLayout;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.itemDetail.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentItemDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.container = rootView.findViewById(R.id.container);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idItemOne;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.idItemFour;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a RelativeLayout throws
      // ClassCastException, and only after both children were found.
      return new FragmentItemDetailBinding((RelativeLayout) rootView, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates or wraps a card made of a divider, a title and a RecyclerView under a LinearLayout root.
 * inflate loads the card layout, adds it to the parent if asked, and then hands it to bind, so
 * both routes share the same checks. bind needs all three children. The first absent id stops the
 * search and becomes the text of a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiCardListSpec5CardLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final TextView textView;

  public final RecyclerView recyclerView;

  private UiCardListSpec5CardLayoutBinding(LinearLayout rootView,
      View divider, TextView textView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UiCardListSpec5CardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind receives the card root.
    // Passing the real parent still lets its layout parameters apply to the card.
    View root = inflater.inflate(R.layout.ui_card_list_spec5_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When the card was attached, the binding is built from the same root that was added, so
    // getRoot returns the child now inside the parent.
    return bind(root);
  }

  public static UiCardListSpec5CardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a widget of any kind with this id passes the
      // check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UiCardListSpec5CardLayoutBinding((LinearLayout) rootView, divider, textView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

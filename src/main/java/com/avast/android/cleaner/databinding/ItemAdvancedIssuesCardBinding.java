/*
 * Gives typed access to the single ActionRow inside a layout rooted at a CardView; inflate creates
 * the tree and bind finds the row by id and returns it with the root.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;

public final class ItemAdvancedIssuesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ActionRow row;

  private ItemAdvancedIssuesCardBinding(@NonNull CardView rootView, @NonNull ActionRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancedIssuesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ו, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancedIssuesCardBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: a missing row throws at once, its message
    // naming the row's resource id.
    int id = R.id.ʾ;
    ActionRow row = ViewBindings.findChildViewById(rootView, id);
    if (row == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView for this cast to succeed.
    return new ItemAdvancedIssuesCardBinding((CardView) rootView, row);
  }
}

/*
 * Binds a list row whose LinearLayout root holds an ActionRow and a HeaderRow from the itemDetail
 * resources. bind finds the action row, then the header row, and builds the binding only when both
 * exist; otherwise the shared id, set just before each lookup, names the absent view in the thrown
 * exception. inflate creates the tree detached from parent and adds it only on request, so bind
 * always receives the new root rather than the parent.
 */
package com.avast.android.cleaner.itemDetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.itemDetail.R;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.HeaderRow;

public final class ItemDetailRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final HeaderRow headerRow;

  private ItemDetailRowItemBinding(@NonNull LinearLayout rootView, @NonNull ActionRow actionRow,
      @NonNull HeaderRow headerRow) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.headerRow = headerRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idItemTwo;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.idItemThree;
      HeaderRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      return new ItemDetailRowItemBinding((LinearLayout) rootView, actionRow, headerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDetailRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the inflated root itself, which is what bind
    // expects; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutItemTwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDetailRowItemBinding.bind(root);
  }
}

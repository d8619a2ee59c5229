/*
 * Wraps a layout whose only bound child is a recycler view with id recycler_view; bind finds it
 * and stores it with the root, or throws a NullPointerException naming the id when it is absent.
 * The root stays typed as a plain View, so any view type may serve as root.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class CollectionRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CollectionRecyclerViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup; a null result jumps to the throw below instead of building a binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CollectionRecyclerViewBinding(rootView, recyclerView);
    }
    // Builds the error message from the resource name of recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

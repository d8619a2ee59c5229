/*
 * Binds a debug info screen rooted at a LinearLayout to the one RecyclerView it holds. bind
 * resolves that child by id and hands it, with the cast root, to the private constructor.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_info_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a missing recycler is reported first, and
      // a root of another type throws ClassCastException.
      return new FragmentDebugInfoBinding((LinearLayout) rootView, recyclerView);
    }
    // Builds the message from the resource name of debug_info_recycler, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

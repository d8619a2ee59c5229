/*
 * Gives typed access to the what's new screen's nested scroll view and list under a RelativeLayout
 * root. bind requires both children: if either lookup returns null it throws with that id's
 * resource name, otherwise it wraps the root and both views in a new instance whose fields never
 * change.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class FragmentWhatsNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  private FragmentWhatsNewBinding(RelativeLayout rootView,
      NestedScrollView scrollView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The scroll view is checked first, so when both children are missing the message names the
   * scroll view's id.
   */
  public static FragmentWhatsNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.whats_new_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.whats_new_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWhatsNewBinding((RelativeLayout) rootView, scrollView, recyclerView);
    }
    // The resource name lookup turns the int id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

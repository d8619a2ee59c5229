/*
 * Holds typed references to the tips screen's header, coordinator, progress bar and list, all
 * found beneath a LinearLayout root. The static bind method searches the given view once for each
 * required child and builds the object only when all four exist; otherwise it throws and names the
 * first absent one. Fields are final and set only through the private constructor, so a binding
 * never changes after bind returns.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class FragmentTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout relativeLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  private FragmentTipsBinding(LinearLayout rootView,
      RelativeLayout relativeLayout, CoordinatorLayout coordinatorLayout,
      ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported when several are missing. For example, if
   * both the header and the progress bar are absent, only the header's name appears in the
   * exception.
   */
  public static FragmentTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tips_header;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tips_coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tips_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tips_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // children were found.
      return new FragmentTipsBinding((LinearLayout) rootView, relativeLayout, coordinatorLayout,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_pro_for_free_video_ad_loading layout: a FrameLayout root with
 * a toolbar, a text view and a progress bar. Either inflate overload creates the tree detached,
 * attaches it to parent only on request, and then calls bind, which resolves the three children by
 * ID and returns an immutable instance. bind also works on a tree inflated elsewhere, provided its
 * root is a FrameLayout.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityProForFreeVideoAdLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView message;

  private ActivityProForFreeVideoAdLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProForFreeVideoAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProForFreeVideoAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pro_for_free_video_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProForFreeVideoAdLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run toolbar, then text, then progress bar; if more than one is absent, the
      // earliest in this order is the one named in the exception.
      id = R.id.video_ad_loading_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_ad_loading_text;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.video_ad_loading_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the progress bar first, not the lookup order;
      // a non-FrameLayout root fails this cast.
      return new ActivityProForFreeVideoAdLoadingBinding((FrameLayout) rootView, progressBar,
          toolbar, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

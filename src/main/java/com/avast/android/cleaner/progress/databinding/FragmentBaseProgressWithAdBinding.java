/*
 * View binding for layout fragment_base_progress_with_ad.
 */
package com.avast.android.cleaner.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.progress.ProgressCircleWithUnit;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout fragment_base_progress_with_ad that its screen uses. */
public final class FragmentBaseProgressWithAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout progressMainContainer;

  @NonNull
  public final ProgressCircleWithUnit progressCircle;

  @NonNull
  public final ImageView progressFinishIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView note;

  @NonNull
  public final LinearLayout progressFeedContainer;

  @NonNull
  public final RecyclerView feedRecycler;

  private FragmentBaseProgressWithAdBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout progressMainContainer, @NonNull ProgressCircleWithUnit progressCircle, @NonNull ImageView progressFinishIcon, @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView note, @NonNull LinearLayout progressFeedContainer, @NonNull RecyclerView feedRecycler) {
    this.rootView = rootView;
    this.progressMainContainer = progressMainContainer;
    this.progressCircle = progressCircle;
    this.progressFinishIcon = progressFinishIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.note = note;
    this.progressFeedContainer = progressFeedContainer;
    this.feedRecycler = feedRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseProgressWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseProgressWithAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_progress_with_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseProgressWithAdBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.progressMainContainer;
      ConstraintLayout progressMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressMainContainer == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      ProgressCircleWithUnit progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progressFinishIcon;
      ImageView progressFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressFinishIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.note;
      MaterialTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressFeedContainer;
      LinearLayout progressFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedContainer == null) {
        break missingId;
      }

      id = R.id.feedRecycler;
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      return new FragmentBaseProgressWithAdBinding((FrameLayout) rootView, progressMainContainer, progressCircle, progressFinishIcon, title, subtitle, note, progressFeedContainer, feedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

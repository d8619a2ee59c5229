/*
 * View binding for layout fragment_base_icon_progress.
 */
package com.avast.android.cleaner.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.progress.IconProgressCircle;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout fragment_base_icon_progress that its screen uses. */
public final class FragmentBaseIconProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconProgressCircle progressCircle;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView progressTitle;

  @NonNull
  public final MaterialTextView progressSubtitle;

  private FragmentBaseIconProgressBinding(@NonNull ConstraintLayout rootView, @NonNull IconProgressCircle progressCircle, @NonNull ImageView progressIcon, @NonNull ImageView icon, @NonNull MaterialTextView progressTitle, @NonNull MaterialTextView progressSubtitle) {
    this.rootView = rootView;
    this.progressCircle = progressCircle;
    this.progressIcon = progressIcon;
    this.icon = icon;
    this.progressTitle = progressTitle;
    this.progressSubtitle = progressSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseIconProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseIconProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_icon_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseIconProgressBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.progressCircle;
      IconProgressCircle progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      MaterialTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progressSubtitle;
      MaterialTextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      return new FragmentBaseIconProgressBinding((ConstraintLayout) rootView, progressCircle, progressIcon, icon, progressTitle, progressSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for layout app_item_detail_about_segment.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout app_item_detail_about_segment that its screen uses. */
public final class AppItemDetailAboutSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView appNameView;

  @NonNull
  public final MaterialTextView residualSizeView;

  @NonNull
  public final MaterialTextView packageNameView;

  @NonNull
  public final MaterialTextView sharedSizeView;

  @NonNull
  public final MaterialTextView versionView;

  private AppItemDetailAboutSegmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView appNameView, @NonNull MaterialTextView residualSizeView, @NonNull MaterialTextView packageNameView, @NonNull MaterialTextView sharedSizeView, @NonNull MaterialTextView versionView) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.residualSizeView = residualSizeView;
    this.packageNameView = packageNameView;
    this.sharedSizeView = sharedSizeView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDetailAboutSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemDetailAboutSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_detail_about_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemDetailAboutSegmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.appNameView;
      MaterialTextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.residualSizeView;
      MaterialTextView residualSizeView = ViewBindings.findChildViewById(rootView, id);
      if (residualSizeView == null) {
        break missingId;
      }

      id = R.id.packageNameView;
      MaterialTextView packageNameView = ViewBindings.findChildViewById(rootView, id);
      if (packageNameView == null) {
        break missingId;
      }

      id = R.id.sharedSizeView;
      MaterialTextView sharedSizeView = ViewBindings.findChildViewById(rootView, id);
      if (sharedSizeView == null) {
        break missingId;
      }

      id = R.id.versionView;
      MaterialTextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      return new AppItemDetailAboutSegmentBinding((LinearLayout) rootView, appNameView, residualSizeView, packageNameView, sharedSizeView, versionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for layout view_image_detail_zoom.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/** Holds the views of layout view_image_detail_zoom that its screen uses. */
public final class ViewImageDetailZoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ProgressBar progress;

  private ViewImageDetailZoomBinding(@NonNull View rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull ImageView imageViewIcon, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewIcon = imageViewIcon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageDetailZoomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_detail_zoom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageDetailZoomBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewImageDetailZoomBinding(rootView, imageView, imageViewIcon, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

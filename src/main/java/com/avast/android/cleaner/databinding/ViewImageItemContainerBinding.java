/*
 * View binding for layout view_image_item_container.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.InfoBubbleView;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout view_image_item_container that its screen uses. */
public final class ViewImageItemContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final ImageView ivFirstPosition;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final ImageView ivSecondPosition;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final ImageView ivThirdPosition;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final ImageView ivFourthPosition;

  @NonNull
  public final ImageView thumbUp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final InfoBubbleView bubble;

  @NonNull
  public final MaterialTextView label;

  private ViewImageItemContainerBinding(@NonNull View rootView, @NonNull FrameLayout frame1, @NonNull ImageView ivFirstPosition, @NonNull FrameLayout frame2, @NonNull ImageView ivSecondPosition, @NonNull FrameLayout frame3, @NonNull ImageView ivThirdPosition, @NonNull FrameLayout frame4, @NonNull ImageView ivFourthPosition, @NonNull ImageView thumbUp, @NonNull ProgressBar progress, @NonNull InfoBubbleView bubble, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.frame1 = frame1;
    this.ivFirstPosition = ivFirstPosition;
    this.frame2 = frame2;
    this.ivSecondPosition = ivSecondPosition;
    this.frame3 = frame3;
    this.ivThirdPosition = ivThirdPosition;
    this.frame4 = frame4;
    this.ivFourthPosition = ivFourthPosition;
    this.thumbUp = thumbUp;
    this.progress = progress;
    this.bubble = bubble;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageItemContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_item_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageItemContainerBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.ivFirstPosition;
      ImageView ivFirstPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPosition == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.ivSecondPosition;
      ImageView ivSecondPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPosition == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.ivThirdPosition;
      ImageView ivThirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPosition == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.ivFourthPosition;
      ImageView ivFourthPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthPosition == null) {
        break missingId;
      }

      id = R.id.thumbUp;
      ImageView thumbUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbUp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.bubble;
      InfoBubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewImageItemContainerBinding(rootView, frame1, ivFirstPosition, frame2, ivSecondPosition, frame3, ivThirdPosition, frame4, ivFourthPosition, thumbUp, progress, bubble, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

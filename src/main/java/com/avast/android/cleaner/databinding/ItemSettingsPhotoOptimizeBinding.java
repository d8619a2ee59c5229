/*
 * Binds the item_settings_photo_optimize layout: a FrameLayout root with nine required children,
 * among them a SubsamplingScaleImageView, a ProgressBar, a ViewFlipper and several text views and
 * containers. bind looks them up one at a time in the order of the constructor parameters and
 * stops at the first missing one, naming its resource in a NullPointerException. inflate only
 * builds the tree and hands it to bind, so a returned binding always has all nine fields non-null.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSettingsPhotoOptimizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Found under ID optimize_title, not title.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final SubsamplingScaleImageView photoImage;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ProgressBar progress;

  /**
   * Found under ID optimize_subtitle, not subtitle.
   */
  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView sizeText;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ItemSettingsPhotoOptimizeBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout imageLayout, @NonNull MaterialTextView title,
      @NonNull SubsamplingScaleImageView photoImage, @NonNull LinearLayout infoPanel,
      @NonNull ProgressBar progress, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView sizeText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageLayout = imageLayout;
    this.title = title;
    this.photoImage = photoImage;
    this.infoPanel = infoPanel;
    this.progress = progress;
    this.subtitle = subtitle;
    this.sizeText = sizeText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsPhotoOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used for layout params only; attaching is done separately below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_settings_photo_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPhotoOptimizeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be read by
    // the throw.
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // Each generic lookup result is cast to the declared local type; a view with the right ID
      // but a different class throws ClassCastException instead of breaking out.
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.optimize_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.photo_image;
      SubsamplingScaleImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.info_panel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.optimize_subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.size_text;
      MaterialTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Last of the nine lookups; passing it guarantees the full set.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ItemSettingsPhotoOptimizeBinding((FrameLayout) rootView, divider, imageLayout,
          title, photoImage, infoPanel, progress, subtitle, sizeText, viewFlipper);
    }
    // Example: with divider, image_layout and optimize_title found but photo_image missing, id
    // equals R.id.photo_image and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second plans feature spec layout: two images plus a title and a subtitle under a
 * ConstraintLayout root. inflate builds the tree from license_item_plans_feature_spec_2 and calls
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first id it cannot find. detailsLayout is never looked up, because it is the root itself.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseItemPlansFeatureSpec2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, passed in as the last constructor argument in bind.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final TextView subtitleText;

  /**
   * Argument order differs from field order, with detailsLayout last.
   */
  private LicenseItemPlansFeatureSpec2Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
      @NonNull final TextView featureDescription, @NonNull final TextView subtitleText,
      @NonNull final ConstraintLayout detailsLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.featureDescription = featureDescription;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemPlansFeatureSpec2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_plans_feature_spec_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemPlansFeatureSpec2Binding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.first_image;
      final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.second_image;
      final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      // The title and subtitle use feature_title_text and feature_subtitle_text, not the plain
      // title_text and subtitle_text ids used by other layouts here.
      id = R.id.feature_title_text;
      final TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }
      id = R.id.feature_subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // rootView is cast twice, once for the root and once for detailsLayout, so a root that is
      // not a ConstraintLayout fails with ClassCastException on the first cast.
      return new LicenseItemPlansFeatureSpec2Binding((ConstraintLayout) rootView, firstImage, secondImage, featureDescription, subtitleText, (ConstraintLayout) rootView);
    }
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

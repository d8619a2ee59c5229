/*
 * Gives typed access to eight children of a view whose root is a CloudCategoryItemView: two
 * ImageViews, a RelativeLayout, a ProgressBar and four MaterialTextViews. It offers only bind, so
 * it works on a tree that already exists. bind finds each child by id in order and builds the
 * instance, or throws a NullPointerException naming the first one missing.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.recyclerview.CloudCategoryItemView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCategoryGridCloudBinding implements ViewBinding {
  @NonNull
  private final CloudCategoryItemView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialTextView thirdText;

  /**
   * Parameters follow a different order from the field declarations: the two images come first,
   * then the container, the progress bar and the four texts, and bind passes its arguments in this
   * order.
   */
  private ItemCategoryGridCloudBinding(@NonNull CloudCategoryItemView rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull RelativeLayout container, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.primaryImage = primaryImage;
    this.progressBar = progressBar;
    this.secondaryImage = secondaryImage;
    this.secondText = secondText;
    this.fourthText = fourthText;
    this.thirdText = thirdText;
  }

  /**
   * getRoot returns the CloudCategoryItemView itself, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public CloudCategoryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGridCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The primary image is checked first, so if both images are absent the error names the
      // primary image's id.
      id = R.id.ۦ;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.ᓰ;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.ץ;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ﺮ;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Ч;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ٵ;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.र;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ঢ;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Two ImageViews and four MaterialTextViews are passed by position, so swapping arguments of
      // the same type would compile and bind the wrong views.
      return new ItemCategoryGridCloudBinding((CloudCategoryItemView) rootView, primaryImage,
          secondaryImage, container, progressBar, firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
  public final RelativeLayout layoutUploadStatus;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar prgCloud;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialTextView txtSubtitle;

  /**
   * Parameters follow a different order from the field declarations: the two images come first,
   * then the layoutUploadStatus, the progress bar and the four texts, and bind passes its arguments in this
   * order.
   */
  private ItemCategoryGridCloudBinding(@NonNull CloudCategoryItemView rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout layoutUploadStatus, @NonNull ProgressBar prgCloud,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView txtSubtitle, @NonNull MaterialTextView fourthText) {
    this.rootView = rootView;
    this.layoutUploadStatus = layoutUploadStatus;
    this.firstText = firstText;
    this.btnClose = btnClose;
    this.prgCloud = prgCloud;
    this.imgIcon = imgIcon;
    this.secondText = secondText;
    this.fourthText = fourthText;
    this.txtSubtitle = txtSubtitle;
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
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ᓰ;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ץ;
      RelativeLayout layoutUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadStatus == null) {
        break missingId;
      }

      id = R.id.ﺮ;
      ProgressBar prgCloud = ViewBindings.findChildViewById(rootView, id);
      if (prgCloud == null) {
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
      MaterialTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.ঢ;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Two ImageViews and four MaterialTextViews are passed by position, so swapping arguments of
      // the same type would compile and bind the wrong views.
      return new ItemCategoryGridCloudBinding((CloudCategoryItemView) rootView, btnClose,
          imgIcon, layoutUploadStatus, prgCloud, firstText, secondText, txtSubtitle, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

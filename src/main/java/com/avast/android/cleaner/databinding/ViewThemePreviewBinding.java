/*
 * Gives typed access to a theme preview tree rooted at a LinearLayout: seven ImageViews and a
 * nested LinearLayout are found by id, and the root itself is exposed again as firstLayout. bind
 * runs the lookups in a fixed order inside a labelled block, and the first null breaks out so the
 * shared id variable names the absent view. inflate builds the tree without attaching it, adds it
 * to the parent only on request, then hands the new root to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ViewThemePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView thirdImage;

  private ViewThemePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemePreviewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the child that was
    // not found; for example, if the third image is absent, id equals R.id.idThemeThirdImage when
    // the exception is built.
    int id;
    missingId: {
      id = R.id.idThemeFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.idThemeSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.idThemeThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout firstLayout = (LinearLayout) rootView;

      id = R.id.idThemeSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.idThemeFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.idThemeFifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.idThemeSixthImage;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.idThemeSeventhImage;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      // Argument order follows the constructor, which takes the two layouts after the third image,
      // not the order in which the fields are declared.
      return new ViewThemePreviewBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, firstLayout, secondLayout, fourthImage, fifthImage, sixthImage,
          seventhImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the adding to the step below; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layoutThemePreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewThemePreviewBinding.bind(root);
  }
}

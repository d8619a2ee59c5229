/*
 * Binds a survey pager item: an image, a title and subtitle, plus the fixed part, which is bound
 * as a nested SurveyPagerFixedPartBinding. inflate builds the item layout, optionally adds it to a
 * parent and then hands the new root to bind. bind finds each child in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class SurveyViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own root is the child found under survey_fixed_part.
   */
  @NonNull
  public final SurveyPagerFixedPartBinding fixedPart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private SurveyViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyPagerFixedPartBinding fixedPart, @NonNull ImageView imageView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.fixedPart = fixedPart;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout parameters; the view is
    // added by hand below when asked. parent may be null only when attachToParent is false, since
    // addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.survey_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SurveyViewPagerItemBinding.bind(root);
  }

  @NonNull
  public static SurveyViewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.survey_fixed_part;
      View fixedPart = ViewBindings.findChildViewById(rootView, id);
      if (fixedPart == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a missing view inside the fixed part throws from
      // SurveyPagerFixedPartBinding with that inner id, before the image or texts here are
      // checked.
      SurveyPagerFixedPartBinding binding_fixedPart = SurveyPagerFixedPartBinding.bind(fixedPart);

      id = R.id.survey_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.survey_item_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.survey_item_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SurveyViewPagerItemBinding((ConstraintLayout) rootView, binding_fixedPart,
          imageView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

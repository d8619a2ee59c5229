/*
 * Binds the wizard's clean result screen: two images, a frame, a btnMain, a guideline, two data
 * sections, an animation and two texts, all under a ScrollView root. bind finds the ten children
 * one after another and fails on the first missing one with a NullPointerException naming its id.
 * The contentScrollView field is not looked up at all; it is the root itself, so it and getRoot
 * always refer to the same ScrollView.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.DataSectionView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWizardCleanResultBinding implements ViewBinding {
  private final ScrollView rootView;

  public final MaterialButton btnMain;

  /**
   * Same object as rootView; bind sets it from the cast root rather than finding it by id.
   */
  public final ScrollView contentScrollView;

  public final LottieAnimationView animationView;

  public final DataSectionView firstSection;

  public final ImageView firstImage;

  public final Guideline guideline;

  public final DataSectionView secondSection;

  public final FrameLayout frameLayout;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final ImageView secondImage;

  private FragmentWizardCleanResultBinding(ScrollView rootView, ImageView firstImage,
      FrameLayout frameLayout, ImageView secondImage,
      MaterialButton btnMain, Guideline guideline,
      DataSectionView firstSection, DataSectionView secondSection,
      LottieAnimationView animationView, MaterialTextView primaryText,
      MaterialTextView secondaryText, ScrollView contentScrollView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.frameLayout = frameLayout;
    this.secondImage = secondImage;
    this.btnMain = btnMain;
    this.guideline = guideline;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.contentScrollView = contentScrollView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentWizardCleanResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clean_result_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.clean_result_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This child is found by the top_icon id and must be an ImageView; the assignment throws
      // ClassCastException if the view with that id is of another type.
      id = R.id.top_icon;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.clean_result_button;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.clean_result_guideline;
      // A Guideline is a view too, so it is looked up and null-checked like the others even though
      // it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.clean_result_first_section;
      DataSectionView firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.clean_result_second_section;
      DataSectionView secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.clean_result_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.clean_result_primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.clean_result_secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is reused. A root that is not a
      // ScrollView throws ClassCastException at this point, after all ten children were found.
      ScrollView contentScrollView = (ScrollView) rootView;

      // The root is passed twice: once as rootView and once as contentScrollView at the end of the
      // argument list.
      return new FragmentWizardCleanResultBinding((ScrollView) rootView, firstImage, frameLayout,
          secondImage, btnMain, guideline, firstSection, secondSection, animationView, primaryText,
          secondaryText, contentScrollView);
    }
    // id still holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

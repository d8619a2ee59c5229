/*
 * Binds the image optimizer settings screen, rooted at a RelativeLayout, to sixteen child views:
 * two buttons, three OptimizerSettingDetailView rows, two ImageOptimizePreviewView previews, a
 * snapping seek bar, a spinner, an icon, two text views and four layouts. bind is the only way to
 * build it. It looks each child up once by id in a fixed order and passes the results to the
 * private constructor, whose final fields then never change. If any child is absent, bind throws
 * instead of returning a partial binding, so a caller holding an instance can use every field
 * without a null check.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.imageOptimize.ImageOptimizePreviewView;
import com.avast.android.cleaner.view.OptimizerSettingDetailView;
import com.avast.android.cleaner.view.SettingsSnappingSeekBarView;
import com.avast.android.cleaner.view.SpinnerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentImageOptimizerSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final OptimizerSettingDetailView firstSetting;

  /**
   * Filled from the view with id preview_layout, not from an id named after the field; that view
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageOptimizePreviewView firstPreview;

  @NonNull
  public final ImageOptimizePreviewView secondPreview;

  @NonNull
  public final SettingsSnappingSeekBarView seekBar;

  @NonNull
  public final OptimizerSettingDetailView secondSetting;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final OptimizerSettingDetailView thirdSetting;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so instances come only from bind, which passes in only views it has located.
   */
  private FragmentImageOptimizerSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MaterialButton firstButton,
      @NonNull OptimizerSettingDetailView firstSetting, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialButton secondButton, @NonNull LinearLayout optionsLayout,
      @NonNull ImageOptimizePreviewView firstPreview, @NonNull ImageOptimizePreviewView secondPreview,
      @NonNull SettingsSnappingSeekBarView seekBar, @NonNull OptimizerSettingDetailView secondSetting,
      @NonNull MaterialTextView firstText, @NonNull LinearLayout detailsLayout,
      @NonNull OptimizerSettingDetailView thirdSetting, @NonNull MaterialTextView secondText,
      @NonNull SpinnerView spinner, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstButton = firstButton;
    this.firstSetting = firstSetting;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.optionsLayout = optionsLayout;
    this.firstPreview = firstPreview;
    this.secondPreview = secondPreview;
    this.seekBar = seekBar;
    this.secondSetting = secondSetting;
    this.firstText = firstText;
    this.detailsLayout = detailsLayout;
    this.thirdSetting = thirdSetting;
    this.secondText = secondText;
    this.spinner = spinner;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each of the sixteen lookups, so a null result breaks out with id on
   * the first missing child, and all views found before it are discarded.
   */
  @NonNull
  public static FragmentImageOptimizerSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_setting;
      OptimizerSettingDetailView firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      // The assignment to RelativeLayout throws ClassCastException if the view with id
      // preview_layout has another type, so that case surfaces as this exception rather than the
      // missing-view one.
      id = R.id.preview_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.first_preview;
      ImageOptimizePreviewView firstPreview = ViewBindings.findChildViewById(rootView, id);
      if (firstPreview == null) {
        break missingId;
      }

      id = R.id.second_preview;
      ImageOptimizePreviewView secondPreview = ViewBindings.findChildViewById(rootView, id);
      if (secondPreview == null) {
        break missingId;
      }

      // A view of another type under seek_bar throws ClassCastException at this assignment instead
      // of breaking out.
      id = R.id.seek_bar;
      SettingsSnappingSeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.second_setting;
      OptimizerSettingDetailView secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // detailsLayout and optionsLayout are both LinearLayouts but come from distinct ids,
      // details_layout and options_layout.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.third_setting;
      OptimizerSettingDetailView thirdSetting = ViewBindings.findChildViewById(rootView, id);
      if (thirdSetting == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is the last lookup; once icon is found, no break is possible and control reaches the
      // constructor.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast to RelativeLayout waits until every child is known, so a missing child is
      // always reported before a wrongly typed root.
      return new FragmentImageOptimizerSettingsBinding((RelativeLayout) rootView, frameLayout,
          firstButton, firstSetting, contentLayout, secondButton, optionsLayout, firstPreview,
          secondPreview, seekBar, secondSetting, firstText, detailsLayout, thirdSetting,
          secondText, spinner, icon);
    }
    // For example, if only the spinner is absent, fourteen views have been found and dropped, and
    // the message names R.id.spinner through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

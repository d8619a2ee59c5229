/*
 * Gives typed access to the views of the activity_debug_photo_analyzer layout, whose root is a
 * RelativeLayout holding text views, buttons and a LinearLayout. Either inflate overload builds
 * the view tree and then hands its root to bind, which resolves every child by ID and returns an
 * instance holding the references. bind can also be called directly on a tree that was inflated
 * elsewhere. All references are final and set once in the private constructor, so an instance
 * never changes after bind returns, and if any child is absent no instance is created at all.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDebugPhotoAnalyzerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialTextView fourthTextView;

  @NonNull
  public final MaterialTextView fifthTextView;

  @NonNull
  public final MaterialTextView sixthTextView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  private ActivityDebugPhotoAnalyzerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialTextView firstTextView,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialTextView thirdTextView,
      @NonNull MaterialTextView fourthTextView, @NonNull MaterialTextView fifthTextView,
      @NonNull MaterialTextView sixthTextView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull LinearLayout layout,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton) {
    this.rootView = rootView;
    this.button = button;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layout = layout;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugPhotoAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugPhotoAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's own root rather than
    // parent, which bind's RelativeLayout cast depends on; the parent is used here only to build
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_debug_photo_analyzer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugPhotoAnalyzerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the ID that was being searched for; only a full pass through every lookup
    // reaches the return.
    missingId: {
      id = R.id.photo_analyzer_button;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own ID is never matched here.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_first_text;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_third_text;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_fourth_text;
      MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_fifth_text;
      MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_sixth_text;
      MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.photo_analyzer_fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; a tree with another root type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityDebugPhotoAnalyzerBinding((RelativeLayout) rootView, button,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, firstButton, secondButton, layout, thirdButton, fourthButton, fifthButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view's entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null guarantees callers never hold a binding with a
    // missing reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of a LinearLayout-rooted layout: a nested stepper-button
 * section, two inner LinearLayouts and three MaterialTextViews. inflate creates the tree, and bind
 * resolves every child by id in a fixed order. bind stops at the first child not found and throws
 * a NullPointerException carrying its resource name. Only after all six lookups succeed does the
 * private constructor run, so a returned instance has no null fields.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ImageOptimizerStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStepperButtonsBinding stepperButtons;

  @NonNull
  public final LinearLayout compressionContainer;

  @NonNull
  public final LinearLayout screenSizeContainer;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView thirdText;

  private ImageOptimizerStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutStepperButtonsBinding stepperButtons, @NonNull LinearLayout compressionContainer,
      @NonNull LinearLayout screenSizeContainer, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView thirdText) {
    this.rootView = rootView;
    this.stepperButtons = stepperButtons;
    this.compressionContainer = compressionContainer;
    this.screenSizeContainer = screenSizeContainer;
    this.firstText = firstText;
    this.txtDescription = txtDescription;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOptimizerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always run through bind, so inflate fails with the same exception as bind when
    // the layout lacks a required child.
    View root = inflater.inflate(R.layout.ǃ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOptimizerStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ﺑ;
      // The included section is looked up as a plain View, because its own children are reached
      // through LayoutStepperButtonsBinding.
      View stepperButtons = ViewBindings.findChildViewById(rootView, id);
      if (stepperButtons == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, and the stepperButtons
      // field holds this binding rather than the raw view.
      LayoutStepperButtonsBinding binding_stepperButtons = LayoutStepperButtonsBinding.bind(stepperButtons);

      id = R.id.ן;
      LinearLayout compressionContainer = ViewBindings.findChildViewById(rootView, id);
      if (compressionContainer == null) {
        break missingId;
      }

      id = R.id.ᴹ;
      LinearLayout screenSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeContainer == null) {
        break missingId;
      }

      id = R.id.з;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ь;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.ڋ;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ImageOptimizerStep2Binding((LinearLayout) rootView, binding_stepperButtons,
          compressionContainer, screenSizeContainer, firstText, txtDescription, thirdText);
    }
    // Reached only through a break, so id is the first id findChildViewById could not resolve; for
    // example, the compressionContainer id if the stepper section was found but that layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

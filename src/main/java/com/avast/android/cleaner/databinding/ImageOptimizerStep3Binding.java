/*
 * Gives typed access to a LinearLayout-rooted layout that adds a MaterialButton to the same shape
 * of content as ImageOptimizerStep2Binding: a nested stepper-button section, two inner
 * LinearLayouts and three MaterialTextViews. bind looks up the seven children in order and binds
 * the stepper section through LayoutStepperButtonsBinding. It constructs the instance only when
 * all seven are found; otherwise it throws a NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ImageOptimizerStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LayoutStepperButtonsBinding stepperButtons;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MaterialTextView txtSelectedCloud;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  private ImageOptimizerStep3Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull LayoutStepperButtonsBinding stepperButtons, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull MaterialTextView txtSelectedCloud,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.stepperButtons = stepperButtons;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.txtSelectedCloud = txtSelectedCloud;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOptimizerStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView below does that only when the caller asks, and bind runs
    // either way.
    View root = inflater.inflate(R.layout.ʲ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOptimizerStep3Binding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so a layout missing both the button and the stepper section
    // reports the button's id.
    missingId: {
      id = R.id.ι;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The stepper section uses the same id as in ImageOptimizerStep2Binding, so the included
      // section is found the same way in both layouts.
      id = R.id.ﺑ;
      View stepperButtons = ViewBindings.findChildViewById(rootView, id);
      if (stepperButtons == null) {
        break missingId;
      }
      LayoutStepperButtonsBinding binding_stepperButtons = LayoutStepperButtonsBinding.bind(stepperButtons);

      id = R.id.ہ;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ᐥ;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // This is the id ImageOptimizerStep2Binding stores as secondText; here the view under it is
      // stored as txtSelectedCloud.
      id = R.id.ь;
      MaterialTextView txtSelectedCloud = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCloud == null) {
        break missingId;
      }

      id = R.id.ח;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.ڕ;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Arguments are positional and the last three share one type, so their order must match the
      // constructor's parameter list; a swap would compile but bind the wrong views.
      return new ImageOptimizerStep3Binding((LinearLayout) rootView, button, binding_stepperButtons,
          firstLayout, secondLayout, txtSelectedCloud, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

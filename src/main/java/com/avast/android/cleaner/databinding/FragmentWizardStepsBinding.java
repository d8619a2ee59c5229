/*
 * Binds the wizard steps screen under a ScrollView root: a navigation btnStartCleaning, a main btnStartCleaning, two
 * data sections, two rows, two spaces, a guideline, an animation and a text. bind searches for
 * eleven children in a fixed order and throws with the resource name of the first missing id. The
 * scrollView field is not searched for; it is taken from the root itself. Once bind returns, every
 * field is final and non-null, and getRoot and scrollView point to the same view.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.firstrun.wizard.WizardScreenRow;
import com.avast.android.cleaner.view.DataSectionView;
import com.avast.android.cleaner.view.TopNavigationButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWizardStepsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final MaterialButton btnStartCleaning;

  public final LottieAnimationView wizardScreenAnim;

  public final DataSectionView firstSection;

  public final WizardScreenRow permissionsRow;

  public final Space firstSpace;

  public final Guideline guideline;

  public final TopNavigationButton navigationButton;

  public final DataSectionView secondSection;

  public final WizardScreenRow scanRow;

  public final Space secondSpace;

  /**
   * Same object as rootView.
   */
  public final ScrollView scrollView;

  public final MaterialTextView wizardTitle;

  /**
   * Arguments start with the navigation btnStartCleaning and end with scroll view, animation and text, which
   * differs from the field order; positional calls must follow this list.
   */
  private FragmentWizardStepsBinding(ScrollView rootView,
      TopNavigationButton navigationButton, MaterialButton btnStartCleaning,
      DataSectionView firstSection, Guideline guideline,
      WizardScreenRow permissionsRow, WizardScreenRow scanRow,
      Space firstSpace, Space secondSpace, DataSectionView secondSection,
      ScrollView scrollView, LottieAnimationView wizardScreenAnim,
      MaterialTextView wizardTitle) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.btnStartCleaning = btnStartCleaning;
    this.firstSection = firstSection;
    this.guideline = guideline;
    this.permissionsRow = permissionsRow;
    this.scanRow = scanRow;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.secondSection = secondSection;
    this.scrollView = scrollView;
    this.wizardScreenAnim = wizardScreenAnim;
    this.wizardTitle = wizardTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentWizardStepsBinding bind(View rootView) {
    int id;
    missingId: {
      // In this layout the top_icon id must resolve to a TopNavigationButton; a view of any other
      // type makes the assignment throw ClassCastException.
      id = R.id.top_icon;
      TopNavigationButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.steps_button;
      MaterialButton btnStartCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCleaning == null) {
        break missingId;
      }

      id = R.id.steps_first_section;
      DataSectionView firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.steps_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.steps_first_row;
      WizardScreenRow permissionsRow = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRow == null) {
        break missingId;
      }

      id = R.id.steps_second_row;
      WizardScreenRow scanRow = ViewBindings.findChildViewById(rootView, id);
      if (scanRow == null) {
        break missingId;
      }

      // Space views are looked up and required like any other child, so removing one from the
      // layout makes bind throw.
      id = R.id.steps_first_space;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.steps_second_space;
      Space secondSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = R.id.steps_second_section;
      DataSectionView secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // The cast sits between the lookups. A wrong root type is therefore reported as
      // ClassCastException only after the first nine children were found, and before the animation
      // and text are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.steps_animation;
      LottieAnimationView wizardScreenAnim = ViewBindings.findChildViewById(rootView, id);
      if (wizardScreenAnim == null) {
        break missingId;
      }

      id = R.id.steps_text;
      MaterialTextView wizardTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardTitle == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as scrollView.
      return new FragmentWizardStepsBinding((ScrollView) rootView, navigationButton, btnStartCleaning,
          firstSection, guideline, permissionsRow, scanRow, firstSpace, secondSpace, secondSection,
          scrollView, wizardScreenAnim, wizardTitle);
    }
    // Only a break leads here, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

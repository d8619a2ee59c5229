/*
 * Binds the wizard dashboard screen. Its ConstraintLayout root also serves as contentLayout and
 * holds two data sections, two texts, a progress button and a container. bind tries each id in
 * turn, breaks out to a shared error path on the first null, and only then builds the instance.
 * Because every lookup starts from the same root, the order only affects which missing id is
 * reported.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.DataSectionView;
import com.avast.android.cleaner.view.mainbutton.MainProgressButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWizardDashboardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  public final ConstraintLayout contentLayout;

  public final DataSectionView firstSection;

  public final LinearLayout linearLayout;

  public final MainProgressButton progressButton;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final DataSectionView secondSection;

  private FragmentWizardDashboardBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, DataSectionView firstSection,
      LinearLayout linearLayout, MainProgressButton progressButton,
      MaterialTextView primaryText, MaterialTextView secondaryText,
      DataSectionView secondSection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstSection = firstSection;
    this.linearLayout = linearLayout;
    this.progressButton = progressButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.secondSection = secondSection;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWizardDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_first_section;
      DataSectionView firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.dashboard_second_section;
      DataSectionView secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // This cast sits between the lookups, so it runs before the texts, button and container are
      // searched for. A root that is not a ConstraintLayout throws ClassCastException even when
      // those later children are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dashboard_primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.dashboard_progress_button;
      MainProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.dashboard_secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // This is the last lookup, so this id is named only when every earlier child exists.
      id = R.id.dashboard_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as contentLayout.
      return new FragmentWizardDashboardBinding((ConstraintLayout) rootView, contentLayout,
          firstSection, linearLayout, progressButton, primaryText, secondaryText, secondSection);
    }
    // The shared error path turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

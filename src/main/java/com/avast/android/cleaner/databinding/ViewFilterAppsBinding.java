/*
 * Binds the filter_apps layout, which is inflated directly into a caller-supplied parent, so the
 * parent itself becomes the binding root. bind searches under that root for four containers, five
 * chip groups, two explanation containers and a personal-home section; the last three are wrapped
 * in nested bindings of their own. Lookups run in a fixed order, and the first absent ID ends in a
 * NullPointerException that names it. ViewFilterMediaAndFilesBinding also looks up several of
 * these IDs, such as filter_top_container and filter_chip_group_second, so both classes depend on
 * those shared IDs.
 */
package com.avast.android.cleaner.databinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.chip.ChipGroup;

public final class ViewFilterAppsBinding implements ViewBinding {

  @NonNull
  public final MaterialTextView filterTitle;
  /**
   * Typed as View because the root is whatever view bind receives, normally the parent given to
   * inflate rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup showOnlyChipsContainer;

  @NonNull
  public final ChipGroup timePeriodChipsContainer;

  @NonNull
  public final ChipGroup sortByChipsContainer;

  @NonNull
  public final ChipGroup specifyByChipsContainer;

  @NonNull
  public final ChipGroup showAppChipsContainer;

  /**
   * Nested binding whose root is the view with ID filter_apps_explanation_first.
   */
  @NonNull
  public final ViewFilterAppsExplanationContainerBinding showAppExplanationContainer;

  /**
   * Nested binding whose root is the view with ID filter_apps_explanation_second.
   */
  @NonNull
  public final ViewFilterAppsExplanationContainerBinding specifyByExplanationContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout secondContainer;

  /**
   * Nested binding whose root is the view with ID filter_personal_home.
   */
  @NonNull
  public final ViewFilterSidesheetPersonalHomeBinding sidesheetPersonalHomeBinding;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout topContainer;

  private ViewFilterAppsBinding(@NonNull View rootView, @NonNull ChipGroup showOnlyChipsContainer,
      @NonNull ChipGroup timePeriodChipsContainer, @NonNull ChipGroup sortByChipsContainer, @NonNull ChipGroup specifyByChipsContainer,
      @NonNull ChipGroup showAppChipsContainer,
      @NonNull ViewFilterAppsExplanationContainerBinding showAppExplanationContainer,
      @NonNull ViewFilterAppsExplanationContainerBinding specifyByExplanationContainer,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout secondContainer,
      @NonNull ViewFilterSidesheetPersonalHomeBinding sidesheetPersonalHomeBinding,
      @NonNull LinearLayout thirdContainer, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.showOnlyChipsContainer = showOnlyChipsContainer;
    this.timePeriodChipsContainer = timePeriodChipsContainer;
    this.sortByChipsContainer = sortByChipsContainer;
    this.specifyByChipsContainer = specifyByChipsContainer;
    this.showAppChipsContainer = showAppChipsContainer;
    this.showAppExplanationContainer = showAppExplanationContainer;
    this.specifyByExplanationContainer = specifyByExplanationContainer;
    this.bottomContainer = bottomContainer;
    this.secondContainer = secondContainer;
    this.sidesheetPersonalHomeBinding = sidesheetPersonalHomeBinding;
    this.thirdContainer = thirdContainer;
    this.topContainer = topContainer;
    this.filterTitle = rootView.findViewById(R.id.filterTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterAppsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail with the
    // message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent and
    // returns parent, which is why bind is called on parent.
    inflater.inflate(R.layout.view_filter_apps, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterAppsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which ID the error names when several are absent.
      id = R.id.filter_top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.filter_personal_home;
      View sidesheetPersonalHome = ViewBindings.findChildViewById(rootView, id);
      if (sidesheetPersonalHome == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly, skipping the missingId
      // message and every later lookup.
      ViewFilterSidesheetPersonalHomeBinding binding_sidesheetPersonalHome = ViewFilterSidesheetPersonalHomeBinding.bind(sidesheetPersonalHome);

      id = R.id.filter_apps_chip_group_first;
      ChipGroup showOnlyChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_apps_explanation_first;
      View explanationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer1 == null) {
        break missingId;
      }
      ViewFilterAppsExplanationContainerBinding binding_explanationContainer1 = ViewFilterAppsExplanationContainerBinding.bind(explanationContainer1);

      // This ID has no apps prefix; it fills timePeriodChipsContainer here and is also used by
      // ViewFilterMediaAndFilesBinding.
      id = R.id.filter_chip_group_second;
      ChipGroup timePeriodChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.filter_chip_group_third;
      ChipGroup sortByChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortByChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_apps_chip_group_fourth;
      ChipGroup specifyByChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specifyByChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_apps_third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.filter_apps_explanation_second;
      View explanationContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer2 == null) {
        break missingId;
      }
      ViewFilterAppsExplanationContainerBinding binding_explanationContainer2 = ViewFilterAppsExplanationContainerBinding.bind(explanationContainer2);

      id = R.id.filter_apps_chip_group_fifth;
      ChipGroup showAppChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAppChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_apps_bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View is accepted; if it is not a ViewGroup,
      // ViewBindings.findChildViewById returns null for the first lookup and bind throws for
      // filter_top_container.
      return new ViewFilterAppsBinding(rootView, showOnlyChipsContainer, timePeriodChipsContainer, sortByChipsContainer, specifyByChipsContainer, showAppChipsContainer, binding_explanationContainer1, binding_explanationContainer2, bottomContainer, secondContainer, binding_sidesheetPersonalHome, thirdContainer, topContainer);
    }
    // If only filter_apps_bottom_container is absent, every earlier lookup succeeds and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

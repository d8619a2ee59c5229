/*
 * Binds the filter_media_and_files layout, which is inflated straight into a caller-supplied
 * parent that then serves as the binding root. bind searches under that root for a title, a top
 * container, five numbered containers, seven chip groups and a personal-home section wrapped in
 * its own nested binding. Lookups run in a fixed order, and the first absent ID ends in a
 * NullPointerException that names it. The field numbers do not follow the ordinal words in the
 * IDs, and several IDs are shared with ViewFilterAppsBinding.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ViewFilterMediaAndFilesBinding implements ViewBinding {

  @NonNull
  public final MaterialTextView filterTitle;
  /**
   * Typed as View because bind keeps whatever root it receives, normally the parent given to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup storageChipsContainer;

  @NonNull
  public final ChipGroup groupByChipsContainer;

  @NonNull
  public final ChipGroup propertiesChipsContainer;

  @NonNull
  public final ChipGroup foldersChipsContainer;

  @NonNull
  public final ChipGroup showFilesChipsContainer;

  @NonNull
  public final ChipGroup sortByChipsContainer;

  @NonNull
  public final ChipGroup showOnlyChipsContainer;

  /**
   * Numbering starts at 2; there is no container1 field, and the top container is held in
   * topContainer.
   */
  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final LinearLayout storageContainer;

  /**
   * Nested binding whose root is the view with ID filter_personal_home, the same ID that
   * ViewFilterAppsBinding uses.
   */
  @NonNull
  public final ViewFilterSidesheetPersonalHomeBinding sidesheetPersonalHomeBinding;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final LinearLayout topContainer;

  private ViewFilterMediaAndFilesBinding(@NonNull View rootView, @NonNull ChipGroup storageChipsContainer,
      @NonNull ChipGroup groupByChipsContainer, @NonNull ChipGroup propertiesChipsContainer, @NonNull ChipGroup foldersChipsContainer,
      @NonNull ChipGroup showFilesChipsContainer, @NonNull ChipGroup sortByChipsContainer, @NonNull ChipGroup showOnlyChipsContainer,
      @NonNull LinearLayout container2, @NonNull LinearLayout container3,
      @NonNull LinearLayout container4, @NonNull LinearLayout container5,
      @NonNull LinearLayout storageContainer,
      @NonNull ViewFilterSidesheetPersonalHomeBinding sidesheetPersonalHomeBinding,
      @NonNull MaterialTextView titleView, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.storageChipsContainer = storageChipsContainer;
    this.groupByChipsContainer = groupByChipsContainer;
    this.propertiesChipsContainer = propertiesChipsContainer;
    this.foldersChipsContainer = foldersChipsContainer;
    this.showFilesChipsContainer = showFilesChipsContainer;
    this.sortByChipsContainer = sortByChipsContainer;
    this.showOnlyChipsContainer = showOnlyChipsContainer;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.storageContainer = storageContainer;
    this.sidesheetPersonalHomeBinding = sidesheetPersonalHomeBinding;
    this.titleView = titleView;
    this.topContainer = topContainer;
    this.filterTitle = rootView.findViewById(R.id.filterTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterMediaAndFilesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so this explicit check makes a null parent fail
    // with the message parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate attaches the layout's views to it and
    // returns the parent, so bind receives the parent itself.
    inflater.inflate(R.layout.view_filter_media_and_files, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterMediaAndFilesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order rather than field order, and this order decides which ID the
      // error reports when several are missing.
      id = R.id.filter_top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_chip_group_first;
      ChipGroup storageChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (storageChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_chip_group_sixth;
      ChipGroup sortByChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortByChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_container_second;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      // Any exception from the nested bind leaves this method directly, skipping the missingId
      // message and every later lookup.
      id = R.id.filter_personal_home;
      View sidesheetPersonalHome = ViewBindings.findChildViewById(rootView, id);
      if (sidesheetPersonalHome == null) {
        break missingId;
      }
      ViewFilterSidesheetPersonalHomeBinding binding_sidesheetPersonalHome = ViewFilterSidesheetPersonalHomeBinding.bind(sidesheetPersonalHome);

      id = R.id.filter_media_chip_group_fourth;
      ChipGroup foldersChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (foldersChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_container_third;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.filter_media_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.filter_media_container_fourth;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.filter_media_chip_group_third;
      ChipGroup propertiesChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertiesChipsContainer == null) {
        break missingId;
      }

      // The shared ID filter_chip_group_second fills groupByChipsContainer here as well.
      id = R.id.filter_chip_group_second;
      ChipGroup groupByChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupByChipsContainer == null) {
        break missingId;
      }

      // filter_second_container fills container5, not container2, which comes from
      // filter_media_container_second.
      id = R.id.filter_second_container;
      LinearLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      // filter_chip_group_third fills showFilesChipsContainer, while propertiesChipsContainer comes from
      // filter_media_chip_group_third.
      id = R.id.filter_chip_group_third;
      ChipGroup showFilesChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showFilesChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_chip_group_seventh;
      ChipGroup showOnlyChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyChipsContainer == null) {
        break missingId;
      }

      id = R.id.filter_media_container_sixth;
      LinearLayout storageContainer = ViewBindings.findChildViewById(rootView, id);
      if (storageContainer == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View is accepted; a root that is not a ViewGroup yields
      // null from the first lookup, and bind throws for filter_top_container.
      return new ViewFilterMediaAndFilesBinding(rootView, storageChipsContainer, groupByChipsContainer, propertiesChipsContainer, foldersChipsContainer, showFilesChipsContainer, sortByChipsContainer, showOnlyChipsContainer, container2, container3, container4, container5, storageContainer, binding_sidesheetPersonalHome, titleView, topContainer);
    }
    // If the first two lookups succeed but sortByChipsContainer's ID is missing, id is
    // filter_media_chip_group_sixth when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

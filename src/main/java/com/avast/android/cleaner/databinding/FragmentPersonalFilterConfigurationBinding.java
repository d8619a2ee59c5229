/*
 * View binding for layout fragment_personal_filter_configuration.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.listAndGrid.view.FilterAppDrawerView;
import com.avast.android.cleaner.listAndGrid.view.FilterMediaAndFilesDrawerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout fragment_personal_filter_configuration that its screen uses. */
public final class FragmentPersonalFilterConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView filterConfigContent;

  @NonNull
  public final MaterialTextView txtApps;

  @NonNull
  public final MaterialTextView txtFiles;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FilterAppDrawerView filterDrawerApps;

  @NonNull
  public final FilterMediaAndFilesDrawerView filterDrawerFiles;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final MaterialButton button;

  private FragmentPersonalFilterConfigurationBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView filterConfigContent, @NonNull MaterialTextView txtApps, @NonNull MaterialTextView txtFiles, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull FilterAppDrawerView filterDrawerApps, @NonNull FilterMediaAndFilesDrawerView filterDrawerFiles, @NonNull ChipGroup chipGroup, @NonNull Chip chip, @NonNull Chip secondChip, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.filterConfigContent = filterConfigContent;
    this.txtApps = txtApps;
    this.txtFiles = txtFiles;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.filterDrawerApps = filterDrawerApps;
    this.filterDrawerFiles = filterDrawerFiles;
    this.chipGroup = chipGroup;
    this.chip = chip;
    this.secondChip = secondChip;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalFilterConfigurationBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.filterConfigContent;
      NestedScrollView filterConfigContent = ViewBindings.findChildViewById(rootView, id);
      if (filterConfigContent == null) {
        break missingId;
      }

      id = R.id.txtApps;
      MaterialTextView txtApps = ViewBindings.findChildViewById(rootView, id);
      if (txtApps == null) {
        break missingId;
      }

      id = R.id.txtFiles;
      MaterialTextView txtFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtFiles == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.filterDrawerApps;
      FilterAppDrawerView filterDrawerApps = ViewBindings.findChildViewById(rootView, id);
      if (filterDrawerApps == null) {
        break missingId;
      }

      id = R.id.filterDrawerFiles;
      FilterMediaAndFilesDrawerView filterDrawerFiles = ViewBindings.findChildViewById(rootView, id);
      if (filterDrawerFiles == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentPersonalFilterConfigurationBinding((LinearLayout) rootView, filterConfigContent, txtApps, txtFiles, firstFrame, secondFrame, filterDrawerApps, filterDrawerFiles, chipGroup, chip, secondChip, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

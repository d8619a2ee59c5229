/*
 * Binds a LinearLayout-rooted layout holding two SwitchRow toggles around a RecyclerView. bind
 * looks up the three children by id and exposes them as final fields alongside the root.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.SwitchRow;

public final class FragmentAnalysisPreferencesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchRow firstSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchRow secondSwitch;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragmentAnalysisPreferencesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchRow firstSwitch, @NonNull RecyclerView recyclerView,
      @NonNull SwitchRow secondSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.recyclerView = recyclerView;
    this.secondSwitch = secondSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisPreferencesSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order first switch, list, second switch. If both the list and the second
    // switch are absent, the exception names only analysisList.
    missingId: {
      id = R.id.analysisFirstSwitch;
      SwitchRow firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.analysisList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.analysisSecondSwitch;
      SwitchRow secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of any other type throws
      // ClassCastException even when all three children exist.
      return new FragmentAnalysisPreferencesSettingsBinding((LinearLayout) rootView, firstSwitch,
          recyclerView, secondSwitch);
    }
    // The numeric id is converted to its resource name only to build a readable message for the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the storage-details segment, a ConstraintLayout holding a recycler view, title, gauge,
 * storage layout, growing detail view, action button, action layout and summary text. bind
 * resolves the eight children by id in a fixed order and builds the binding only when all are
 * found; the root is cast to ConstraintLayout at construction. A missing child stops binding with
 * a NullPointerException naming its resource id. Callers must pass an already inflated view tree
 * to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppGrowingDetailView;
import com.avast.android.cleaner.view.CardGauge;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AppItemDetailStorageSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final CardGauge gauge;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final AppGrowingDetailView growingDetailView;

  /**
   * Filled from the action_button id, the same id the usage segment binding uses for its
   * firstButton.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialTextView summaryView;

  // Views the app detail screen reads besides the ones bound above; looked up by id.
  @NonNull
  public final RecyclerView foldersRecycler;

  @NonNull
  public final AppGrowingDetailView appCard;

  @NonNull
  public final MaterialButton moreInfoButton;

  @NonNull
  public final LinearLayout quickCleanCardTableContainer;

  private AppItemDetailStorageSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleView,
      @NonNull CardGauge gauge, @NonNull LinearLayout storageLayout,
      @NonNull AppGrowingDetailView growingDetailView, @NonNull MaterialButton button,
      @NonNull LinearLayout actionLayout, @NonNull MaterialTextView summaryView) {
    this.rootView = rootView;
    this.foldersRecycler = rootView.findViewById(R.id.folders_recycler);
    this.appCard = rootView.findViewById(R.id.app_card);
    this.moreInfoButton = rootView.findViewById(R.id.more_info_button);
    this.quickCleanCardTableContainer = rootView.findViewById(R.id.quick_clean_card_table_container);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.gauge = gauge;
    this.storageLayout = storageLayout;
    this.growingDetailView = growingDetailView;
    this.button = button;
    this.actionLayout = actionLayout;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDetailStorageSegmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can report which
    // child was absent.
    int id;
    missingId: {
      // Lookups run in this order and the first null breaks out, so with both storage_gauge and
      // summary_text missing the exception names storage_gauge.
      id = R.id.storage_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storage_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.storage_gauge;
      CardGauge gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      LinearLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.growing_detail_view;
      AppGrowingDetailView growingDetailView = ViewBindings.findChildViewById(rootView, id);
      if (growingDetailView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a root of the wrong type
      // surfaces as ClassCastException only once every child id has been found.
      return new AppItemDetailStorageSegmentBinding((ConstraintLayout) rootView, recyclerView,
          titleView, gauge, storageLayout, growingDetailView, button, actionLayout, summaryView);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

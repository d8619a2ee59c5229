/*
 * Binds the views of a resource-details segment whose root is a LinearLayout: bind casts the given
 * root, then finds a title, progress bar, action row, detail layout and summary text by id. Every
 * lookup must succeed, or binding stops with a NullPointerException naming the first missing id.
 * Only bind is offered, so the caller must supply an already inflated view tree.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.textview.MaterialTextView;

public final class AppItemDetailResourcesSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final MaterialTextView summaryView;

  // Views the app detail screen reads besides the ones bound above; looked up by id.
  @NonNull
  public final MaterialTextView notificationView;

  @NonNull
  public final LinearLayout resourcesRows;

  @NonNull
  public final MaterialTextView notice;

  private AppItemDetailResourcesSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialTextView titleView,
      @NonNull ProgressBar progressBar, @NonNull ActionRow actionRow,
      @NonNull LinearLayout detailLayout, @NonNull MaterialTextView summaryView) {
    this.rootView = rootView;
    this.notificationView = rootView.findViewById(R.id.notification_view);
    this.resourcesRows = rootView.findViewById(R.id.resources_rows);
    this.notice = rootView.findViewById(R.id.notice);
    this.container = container;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.actionRow = actionRow;
    this.detailLayout = detailLayout;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDetailResourcesSegmentBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when all children are present.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    // Breaking out of this block skips the return and lands on the throw; id then holds the lookup
    // that failed, e.g. resources_action_row if the title and progress bar were found but the
    // action row was not.
    missingId: {
      id = R.id.resources_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resources_action_row;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.resources_detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      return new AppItemDetailResourcesSegmentBinding((LinearLayout) rootView, container, titleView,
          progressBar, actionRow, detailLayout, summaryView);
    }
    // Resource name of the failed id, used to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

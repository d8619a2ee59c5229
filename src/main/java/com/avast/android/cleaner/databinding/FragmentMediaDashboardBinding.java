/*
 * Binds the media dashboard layout, whose root is a LinearLayout, to a toolbar, a scroll view, an
 * inner linear layout and several dashboard section views. bind resolves the nine ids in a fixed
 * order below the root and throws on the first one that is absent. Only then does it build the
 * binding, which stores the views as final fields and returns the original root from getRoot.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.MediaDashboardFoldersView;
import com.avast.android.cleaner.view.MediaDashboardLargeVideoView;
import com.avast.android.cleaner.view.MediaDashboardOptimizableView;
import com.avast.android.cleaner.view.MediaDashboardPhotoAnalysisView;
import com.avast.android.cleaner.view.MediaDashboardTopSegmentView;
import com.avast.android.cleaner.view.PhotoAnalysisDisabledCardView;

public final class FragmentMediaDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Uses the same view type and id, photo_analysis_disabled_card, as the image optimizer stepper
   * binding; each binding resolves the id only within its own root.
   */
  @NonNull
  public final PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard;

  @NonNull
  public final MediaDashboardFoldersView foldersView;

  @NonNull
  public final MediaDashboardLargeVideoView largeVideoSegment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MediaDashboardOptimizableView optimizableSegment;

  @NonNull
  public final MediaDashboardPhotoAnalysisView photoAnalysisView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final MediaDashboardTopSegmentView topSegmentView;

  /**
   * Private, with bind as the only caller. Most parameters have distinct types here, but rootView
   * and linearLayout are both LinearLayout, so swapping them would still compile.
   */
  private FragmentMediaDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard,
      @NonNull MediaDashboardFoldersView foldersView,
      @NonNull MediaDashboardLargeVideoView largeVideoSegment, @NonNull LinearLayout linearLayout,
      @NonNull MediaDashboardOptimizableView optimizableSegment,
      @NonNull MediaDashboardPhotoAnalysisView photoAnalysisView, @NonNull ScrollView scrollContainer,
      @NonNull MediaDashboardTopSegmentView topSegmentView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.disabledPhotoAnalysisCard = disabledPhotoAnalysisCard;
    this.foldersView = foldersView;
    this.largeVideoSegment = largeVideoSegment;
    this.linearLayout = linearLayout;
    this.optimizableSegment = optimizableSegment;
    this.photoAnalysisView = photoAnalysisView;
    this.scrollContainer = scrollContainer;
    this.topSegmentView = topSegmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id on the lookup that failed, so the message after the block can name it.
    missingId: {
      // The search starts at the root's children, so an id carried by the root itself would not be
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.photo_analysis_disabled_card;
      PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard = ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoAnalysisCard == null) {
        break missingId;
      }

      id = R.id.media_dashboard_folders;
      MediaDashboardFoldersView foldersView = ViewBindings.findChildViewById(rootView, id);
      if (foldersView == null) {
        break missingId;
      }

      id = R.id.media_dashboard_large_video;
      MediaDashboardLargeVideoView largeVideoSegment = ViewBindings.findChildViewById(rootView, id);
      if (largeVideoSegment == null) {
        break missingId;
      }

      id = R.id.media_dashboard_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.media_dashboard_optimizable;
      MediaDashboardOptimizableView optimizableSegment = ViewBindings.findChildViewById(rootView, id);
      if (optimizableSegment == null) {
        break missingId;
      }

      id = R.id.media_dashboard_photo_analysis;
      MediaDashboardPhotoAnalysisView photoAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (photoAnalysisView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.media_dashboard_top_segment;
      MediaDashboardTopSegmentView topSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (topSegmentView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise ClassCastException is thrown after
      // all lookups have passed.
      return new FragmentMediaDashboardBinding((LinearLayout) rootView, toolbar, disabledPhotoAnalysisCard,
          foldersView, largeVideoSegment, linearLayout, optimizableSegment, photoAnalysisView, scrollContainer,
          topSegmentView);
    }
    // With only the top segment missing, every earlier lookup passes, id ends as
    // R.id.media_dashboard_top_segment, and the message names
    // package:id/media_dashboard_top_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

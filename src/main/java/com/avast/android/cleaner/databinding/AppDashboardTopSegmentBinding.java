/*
 * Holds typed references to the views of the app_dashboard_top_segment layout, so callers can
 * reach its two frames, divider, three guidelines and nine text views without repeated id lookups.
 * Either inflate attaches that layout to a parent and hands the parent to bind, or bind is called
 * on an existing view tree. bind resolves every view by id in a fixed order and builds an instance
 * only when all fifteen are present. A failed lookup ends binding with a NullPointerException
 * naming the missing id, so every field of a binding that exists is non-null and set once in the
 * private constructor.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class AppDashboardTopSegmentBinding implements ViewBinding {

  @NonNull
  public final View backgroundRight;

  @NonNull
  public final View backgroundTopLeft;

  @NonNull
  public final MaterialTextView txtSystemApps;

  @NonNull
  public final View backgroundBottomLeft;

  @NonNull
  public final MaterialTextView txtStoragePercentValue;

  @NonNull
  public final MaterialTextView txtStoragePercentUnit;

  @NonNull
  public final MaterialTextView txtInstalledAppsCount;

  @NonNull
  public final MaterialTextView txtSystemAppsCount;

  @NonNull
  public final MaterialTextView txtInstalledApps;
  /**
   * The view passed to bind; when the binding comes from inflate this is the parent ViewGroup
   * rather than a view created from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * The guidelines are looked up and checked like any other view, so a layout lacking one fails
   * bind just as a missing text view would.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  /**
   * txtStorageUnit to textView9 are filled in order from dashboard_text_1 to dashboard_text_9 by bind.
   */
  @NonNull
  public final MaterialTextView txtStorageUnit;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView txtStorageValue;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView txtStorage;

  @NonNull
  public final MaterialTextView textView9;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AppDashboardTopSegmentBinding(@NonNull View rootView, @NonNull FrameLayout firstFrame,
      @NonNull View divider, @NonNull FrameLayout secondFrame, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull MaterialTextView txtStorageUnit, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView txtStorageValue, @NonNull MaterialTextView textView4,
      @NonNull MaterialTextView textView5, @NonNull MaterialTextView textView6,
      @NonNull MaterialTextView textView7, @NonNull MaterialTextView txtStorage,
      @NonNull MaterialTextView textView9) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.divider = divider;
    this.secondFrame = secondFrame;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.txtStorageUnit = txtStorageUnit;
    this.textView2 = textView2;
    this.txtStorageValue = txtStorageValue;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.txtStorage = txtStorage;
    this.textView9 = textView9;
    this.backgroundRight = rootView.findViewById(R.id.backgroundRight);
    this.backgroundTopLeft = rootView.findViewById(R.id.backgroundTopLeft);
    this.txtSystemApps = rootView.findViewById(R.id.txtSystemApps);
    this.backgroundBottomLeft = rootView.findViewById(R.id.backgroundBottomLeft);
    this.txtStoragePercentValue = rootView.findViewById(R.id.txtStoragePercentValue);
    this.txtStoragePercentUnit = rootView.findViewById(R.id.txtStoragePercentUnit);
    this.txtInstalledAppsCount = rootView.findViewById(R.id.txtInstalledAppsCount);
    this.txtSystemAppsCount = rootView.findViewById(R.id.txtSystemAppsCount);
    this.txtInstalledApps = rootView.findViewById(R.id.txtInstalledApps);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDashboardTopSegmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the only way past it to the throw below is a break, so reaching the throw
    // means some lookup returned null.
    missingId: {
      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.third_guideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.dashboard_text_1;
      MaterialTextView txtStorageUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageUnit == null) {
        break missingId;
      }

      id = R.id.dashboard_text_2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.dashboard_text_3;
      MaterialTextView txtStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageValue == null) {
        break missingId;
      }

      id = R.id.dashboard_text_4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.dashboard_text_5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.dashboard_text_6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.dashboard_text_7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.dashboard_text_8;
      MaterialTextView txtStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorage == null) {
        break missingId;
      }

      id = R.id.dashboard_text_9;
      MaterialTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is stored as a plain View with
      // no cast, so any view type may serve as root.
      return new AppDashboardTopSegmentBinding(rootView, firstFrame, divider, secondFrame,
          firstGuideline, secondGuideline, thirdGuideline, txtStorageUnit, textView2, txtStorageValue, textView4,
          textView5, textView6, textView7, txtStorage, textView9);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppDashboardTopSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails here with the message parent
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_dashboard_top_segment, parent);
    return bind(parent);
  }
}

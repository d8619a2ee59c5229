/*
 * Binds the list or grid screen layout, rooted in a FrameLayout, to eighteen typed views plus a
 * nested binding for an included category header. bind walks the ids in a fixed order and checks
 * that each view exists under the root. For the header, it finds the included root as a plain View
 * and delegates to ViewCategoryHeaderBinding.bind to resolve that layout's own children. Only when
 * all lookups succeed does it call the private constructor, so every field, including the nested
 * binding, is non-null in any instance.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.BadgeWithIconView;
import com.avast.android.cleaner.view.CountDownView;
import com.avast.android.cleaner.view.actionSheet.ActionSheetView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class FragmentListGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionSheetView actionSheet;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CountDownView countDownView;

  /**
   * badgeView and secondBadgeView share a type and are told apart only by their ids,
   * list_grid_badge and list_grid_second_badge.
   */
  @NonNull
  public final BadgeWithIconView badgeView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final BadgeWithIconView secondBadgeView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Held as a nested binding rather than a View, so it exposes the children of the included header
   * layout; the header's own root is reached through that binding's getRoot.
   */
  @NonNull
  public final ViewCategoryHeaderBinding categoryHeader;

  /**
   * Takes nineteen arguments, several of which share a type: two buttons, two LinearLayouts, two
   * badges and two text views. The order must match the call in bind exactly, or views land in the
   * wrong fields without a compile error.
   */
  private FragmentListGridBinding(@NonNull FrameLayout rootView,
      @NonNull ActionSheetView actionSheet, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull FrameLayout frameLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CountDownView countDownView,
      @NonNull BadgeWithIconView badgeView, @NonNull MaterialTextView titleText,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ChipGroup chipGroup, @NonNull BadgeWithIconView secondBadgeView,
      @NonNull ProgressWheel progressWheel, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView animationView,
      @NonNull MaterialTextView emptyText, @NonNull ViewCategoryHeaderBinding categoryHeader) {
    this.rootView = rootView;
    this.actionSheet = actionSheet;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.countDownView = countDownView;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.linearLayout = linearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.chipGroup = chipGroup;
    this.secondBadgeView = secondBadgeView;
    this.progressWheel = progressWheel;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.emptyText = emptyText;
    this.categoryHeader = categoryHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any lookup, up to and including the category header, skips construction with id
    // holding the failed id.
    missingId: {
      // action_sheet, count_down_view, chip_group, progress_wheel, recycler_view and
      // animation_view are unprefixed ids. Because the search covers only this root's subtree,
      // other layouts using the same names do not interfere.
      id = R.id.action_sheet;
      ActionSheetView actionSheet = ViewBindings.findChildViewById(rootView, id);
      if (actionSheet == null) {
        break missingId;
      }

      id = R.id.list_grid_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.list_grid_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.list_grid_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.list_grid_coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.list_grid_badge;
      BadgeWithIconView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.list_grid_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_grid_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_grid_second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.list_grid_second_badge;
      BadgeWithIconView secondBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (secondBadgeView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.list_grid_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.list_grid_empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.category_header;
      // Typed as View because only its presence is checked here; its children are resolved by the
      // nested bind below.
      View categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }
      // This runs only after the header root is known to exist. Any exception thrown by the nested
      // bind is not caught here and passes straight to the caller, without the category_header
      // message built below.
      ViewCategoryHeaderBinding binding_categoryHeader = ViewCategoryHeaderBinding.bind(categoryHeader);

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentListGridBinding((FrameLayout) rootView, actionSheet, firstButton,
          secondButton, frameLayout, coordinatorLayout, countDownView, badgeView, titleText,
          linearLayout, secondLinearLayout, chipGroup, secondBadgeView, progressWheel,
          constraintLayout, recyclerView, animationView, emptyText, binding_categoryHeader);
    }
    // Example: if everything through progress_wheel resolves but list_grid_constraint_layout does
    // not, id is that id and the message ends with package:id/list_grid_constraint_layout. The
    // recycler, animation, empty text and header are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that no binding exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

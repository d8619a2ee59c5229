/*
 * Gathers nineteen views of a CoordinatorLayout-rooted screen: an app bar with toolbar, two
 * RecyclerView lists, five text views, a button, two action rows, an image, a MasterSwitchBar, two
 * frames and a NestedScrollView. bind resolves each id against the given root in field order and
 * builds the binding only when every view is present. The first absent id ends the search and is
 * named in a NullPointerException. The root itself is checked last, by a cast.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.MasterSwitchBar;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAutoCleanBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout; it is the view that was passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up on its own rather than through appBar, so it resolves wherever the toolbar id
   * appears in the root's hierarchy.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout freeContainer;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MasterSwitchBar switchBar;

  @NonNull
  public final FrameLayout premiumContainer;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialTextView fourthTextView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialTextView fifthTextView;

  @NonNull
  public final ActionRow secondActionRow;

  /**
   * Private; the nineteen arguments arrive from bind in field order, each already checked against
   * null.
   */
  private FragmentAutoCleanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView secondTextView, @NonNull RecyclerView secondRecyclerView,
      @NonNull MaterialButton button, @NonNull LinearLayout freeContainer,
      @NonNull ActionRow actionRow, @NonNull ImageView imageView,
      @NonNull MasterSwitchBar switchBar, @NonNull FrameLayout premiumContainer,
      @NonNull MaterialTextView thirdTextView, @NonNull MaterialTextView fourthTextView,
      @NonNull NestedScrollView scrollContainer, @NonNull MaterialTextView fifthTextView,
      @NonNull ActionRow secondActionRow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.secondRecyclerView = secondRecyclerView;
    this.button = button;
    this.freeContainer = freeContainer;
    this.actionRow = actionRow;
    this.imageView = imageView;
    this.switchBar = switchBar;
    this.premiumContainer = premiumContainer;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.scrollContainer = scrollContainer;
    this.fifthTextView = fifthTextView;
    this.secondActionRow = secondActionRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With nineteen steps, the reported id depends on their order. If both autoCleanButton and
    // masterSwitchBar are absent, the break happens at autoCleanButton, the eighth lookup, and
    // masterSwitchBar is never searched.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another class under the id throws ClassCastException here instead of
      // taking the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.autoCleanFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.autoCleanList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.autoCleanSecondText;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The second list is searched only after the first list and both texts have resolved, so
      // with autoCleanList missing this step never runs.
      id = R.id.autoCleanSecondList;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.autoCleanButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.autoCleanLayout;
      LinearLayout freeContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeContainer == null) {
        break missingId;
      }

      id = R.id.autoCleanActionRow;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.autoCleanImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Unlike most ids in this method, this one has no autoClean prefix, so renaming it in the
      // layout must be matched here.
      id = R.id.masterSwitchBar;
      MasterSwitchBar switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }

      // The second frame is checked after the switch bar, and both frames must exist, because
      // neither field can be null.
      id = R.id.autoCleanSecondFrame;
      FrameLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.autoCleanThirdText;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.autoCleanFourthText;
      MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Found by id below the CoordinatorLayout root, so it is a different object from rootView.
      id = R.id.scrollView;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.autoCleanFifthText;
      MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.autoCleanSecondActionRow;
      ActionRow secondActionRow = ViewBindings.findChildViewById(rootView, id);
      if (secondActionRow == null) {
        break missingId;
      }

      // Casting the root is deferred until all nineteen children have resolved, so a wrong root
      // type throws ClassCastException instead of the missing-view exception.
      return new FragmentAutoCleanBinding((CoordinatorLayout) rootView, appBar, toolbar, frameLayout,
          recyclerView, textView, secondTextView, secondRecyclerView, button, freeContainer,
          actionRow, imageView, switchBar, premiumContainer, thirdTextView, fourthTextView,
          scrollContainer, fifthTextView, secondActionRow);
    }
    // id still holds the constant from the failing step, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, so callers
 * reach its toolbar, list, image, texts, action row, buttons and scroll view without their own id
 * lookups. The static bind method is the only way to get an instance. It resolves each child id
 * against the given root in a fixed order and stops at the first one it cannot find. Otherwise it
 * passes every view to the private constructor. getRoot hands back the same root that bind
 * received, typed as ConstraintLayout.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdvancedIssuesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers see the root with its concrete layout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView secondTextView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentAdvancedIssuesBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textView,
      @NonNull ActionRow actionRow, @NonNull View placeholderView,
      @NonNull MaterialButton button, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton secondButton, @NonNull MaterialTextView secondTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.actionRow = actionRow;
    this.placeholderView = placeholderView;
    this.button = button;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the already inflated root of the matching layout; the method only looks views up and
   * inflates nothing itself.
   */
  @NonNull
  public static FragmentAdvancedIssuesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null the break leaves id
    // pointing at exactly the view that failed. For example, if advancedIssuesImage is absent, id
    // still holds R.id.advancedIssuesImage, and the nine later ids are never tried.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.advancedIssuesImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.advancedIssuesLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.advancedIssuesList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.advancedIssuesActionRow;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.advancedIssuesPlaceholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.advancedIssuesButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.advancedIssuesScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.advancedIssuesSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.advancedIssuesSecondText;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast only after all eleven children were found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      return new FragmentAdvancedIssuesBinding((ConstraintLayout) rootView, toolbar, imageView,
          linearLayout, recyclerView, textView, actionRow, placeholderView, button, scrollView,
          secondButton, secondTextView);
    }
    // Resources.getResourceName turns the numeric id into its full resource name, so the exception
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the accessibility troubleshooting screen: a ConstraintLayout root with a toolbar, a frame,
 * a text view, a recycler view and a nested scroll view. bind looks these up by id in that order
 * and builds the binding only when all five are present, so every public field of an instance is
 * non-null. The first absent id ends binding with a NullPointerException carrying its resource
 * name, and a root that is not a ConstraintLayout fails with ClassCastException once the lookups
 * pass.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccessibilityTroubleshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Private: instances come only from bind after its null checks.
   */
  private FragmentAccessibilityTroubleshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout frameLayout, @NonNull MaterialTextView textView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessibilityTroubleshootBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the identifier that was not found.
    int id;
    missingId: {
      // The toolbar is searched first; if it is absent, the exception names toolbar even when
      // later views are missing too.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.troubleshoot_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.troubleshoot_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new FragmentAccessibilityTroubleshootBinding((ConstraintLayout) rootView, toolbar,
          frameLayout, textView, recyclerView, scrollContainer);
    }
    // Report the failed id by name, e.g. scroll_view when only the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

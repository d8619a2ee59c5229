/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a toolbar, a frame, a list,
 * two buttons and a description text. bind resolves the six ids in order below the root, then
 * either constructs the binding or throws with the name of the first absent id. The binding only
 * stores the views and returns the root unchanged from getRoot.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLegacySecondaryStorageDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Reachable only through bind. primaryButton and secondaryButton share a type, so their order
   * here and in the bind call must agree.
   */
  private FragmentLegacySecondaryStorageDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacySecondaryStorageDemoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block with id still naming that lookup.
    missingId: {
      // R.id.toolbar is a generic id also used by other layouts, but only this root's subtree is
      // searched, so those layouts do not collide with it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondary_storage_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.secondary_storage_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondary_storage_primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_storage_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_storage_description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException even
      // though all six views were found.
      return new FragmentLegacySecondaryStorageDemoBinding((ConstraintLayout) rootView, toolbar,
          frameLayout, recyclerView, primaryButton, secondaryButton, descriptionText);
    }
    // For example, a missing recycler leaves id at R.id.secondary_storage_recycler, and the
    // message ends with package:id/secondary_storage_recycler; the buttons and the description are
    // never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

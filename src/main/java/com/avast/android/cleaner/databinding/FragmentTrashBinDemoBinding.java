/*
 * Binds the trash bin demo screen, exposing four buttons, a toolbar, a frame, a container and a
 * text view as final fields under a ConstraintLayout root. Callers pass an already inflated view
 * to bind, which finds each child by id in a fixed order and returns a filled instance; getRoot
 * returns that same root view. Any required child that cannot be found stops the bind with a
 * NullPointerException carrying the resource name of that id.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTrashBinDemoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton firstButton;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final Toolbar toolbar;

  public final MaterialTextView textView;

  public final MaterialButton fourthButton;

  /**
   * The constructor takes the toolbar second and the text view next to last, unlike the field
   * order, so positional calls must match this list.
   */
  private FragmentTrashBinDemoBinding(ConstraintLayout rootView,
      MaterialButton firstButton, Toolbar toolbar,
      FrameLayout frameLayout, LinearLayout linearLayout,
      MaterialButton secondButton, MaterialButton thirdButton,
      MaterialTextView textView, MaterialButton fourthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
    this.textView = textView;
    this.fourthButton = fourthButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets every failed lookup share one error path: each null check breaks out
   * with id still set to the view it was looking for.
   */
  public static FragmentTrashBinDemoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.trash_bin_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.trash_bin_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trash_bin_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.trash_bin_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.trash_bin_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.trash_bin_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.trash_bin_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trash_bin_fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // All eight children were found, so the root is cast to ConstraintLayout; a different root
      // type throws ClassCastException here.
      return new FragmentTrashBinDemoBinding((ConstraintLayout) rootView, firstButton, toolbar,
          frameLayout, linearLayout, secondButton, thirdButton, textView, fourthButton);
    }
    // Only a break reaches this point, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

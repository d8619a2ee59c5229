/*
 * Wraps a view tree whose root is a FrameLayout and keeps typed references to its text view,
 * linear layout and anchored button. inflate builds the tree and hands its root to bind, which is
 * the only place where children are resolved. bind returns a binding only when every required
 * child is found. Otherwise it throws with the name of the first absent id. The fields are final,
 * and the root is reachable both through getRoot and as contentFrame, which are the same object.
 */
package com.avast.android.cleaner.permissions.acl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.permissions.acl.R;
import com.avast.android.ui.view.AnchoredButton;
import com.google.android.material.textview.MaterialTextView;

public final class AccessibilityDisclosureBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AnchoredButton anchoredButton;

  @NonNull
  public final MaterialTextView textView;

  private AccessibilityDisclosureBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView textView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout linearLayout, @NonNull AnchoredButton anchoredButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.contentFrame = contentFrame;
    this.linearLayout = linearLayout;
    this.anchoredButton = anchoredButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityDisclosureBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout's own root rather than
    // parent, which is what bind expects. parent still supplies layout params, and attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.accessibility_disclosure_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityDisclosureBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.idFourth;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is cast rather than
      // looked up and doubles as contentFrame. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.idNinth;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.idTenth;
      AnchoredButton anchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (anchoredButton == null) {
        break missingId;
      }

      return new AccessibilityDisclosureBottomSheetBinding((FrameLayout) rootView, textView,
          contentFrame, linearLayout, anchoredButton);
    }
    // id keeps the value assigned just before the break, so if idTenth alone is absent the message
    // names idTenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

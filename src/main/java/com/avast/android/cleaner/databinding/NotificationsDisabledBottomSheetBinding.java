/*
 * Binds a bottom sheet layout with a FrameLayout root that holds two images, two texts and one
 * button. inflate always inflates detached, adds the result to parent only when attachToParent is
 * true, and then binds it. bind looks up the five children by their bottom_sheet ids in order and
 * returns a binding only when all of them exist. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NotificationsDisabledBottomSheetBinding implements ViewBinding {
  /**
   * Same object as the view returned by inflate or passed to bind. The FrameLayout cast happens
   * only after all five lookups succeed.
   */
  private final FrameLayout rootView;

  public final ImageView imageView1;

  public final MaterialTextView textView1;

  public final MaterialButton button;

  public final ImageView imageView2;

  public final MaterialTextView textView2;

  private NotificationsDisabledBottomSheetBinding(FrameLayout rootView,
      ImageView imageView1, MaterialTextView textView1,
      MaterialButton button, ImageView imageView2,
      MaterialTextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.button = button;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NotificationsDisabledBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attach is false, so its layout params can be used to build the
    // root's layout parameters. parent may be null only when attachToParent is false, since
    // addView needs it.
    View root = inflater.inflate(R.layout.notifications_disabled_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsDisabledBottomSheetBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // With the first image present and the first text missing, id holds
      // R.id.bottom_sheet_text_view1 at the break, and that name appears in the message.
      id = R.id.bottom_sheet_image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // The five children are passed in lookup order. The two ImageView and two MaterialTextView
      // parameters would compile even if swapped, so the order must match the fields.
      return new NotificationsDisabledBottomSheetBinding((FrameLayout) rootView, imageView1,
          textView1, button, imageView2, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_button_top_navigation layout. inflate creates the layout and hands its root to
 * bind. bind looks up the single required ImageView and wraps it, together with the root, in a
 * holder whose fields never change.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;

public final class ViewButtonTopNavigationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageView;

  private ViewButtonTopNavigationBinding(FrameLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewButtonTopNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off and then added by hand. parent is still used to
    // build layout params, and the flag alone decides attachment. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewButtonTopNavigationBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.top_navigation_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewButtonTopNavigationBinding((FrameLayout) rootView, imageView);
    }
    // Reached only through the break. id still holds the identifier of the view that was not
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

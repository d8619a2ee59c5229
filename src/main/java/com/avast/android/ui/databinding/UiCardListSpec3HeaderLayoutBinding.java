/*
 * Holds a header view together with its divider, icon and title children, which bind finds once.
 * Unlike the card bindings, the root stays a plain View with no cast, so any view type can be
 * bound as long as it contains the three ids.
 */
package com.avast.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiCardListSpec3HeaderLayoutBinding implements ViewBinding {
  private final View rootView;

  public final View headerView;

  public final ImageView imageView;

  public final TextView textView;

  private UiCardListSpec3HeaderLayoutBinding(View rootView, View headerView,
      ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UiCardListSpec3HeaderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // The field named headerView is filled from R.id.divider. A layout change must keep that id,
      // or bind fails on this first check.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new UiCardListSpec3HeaderLayoutBinding(rootView, headerView, imageView, textView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message, so a missing title gives a message that ends in the name of
    // the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates or wraps a row that has a text child and an icon child. inflate builds the row from its
 * layout and passes the result to bind. bind checks both children, text first and then icon, and
 * casts the root to LinearLayout. Both routes therefore fail in the same way when a child is
 * missing.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiCardListSpec3RowLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  private UiCardListSpec3RowLayoutBinding(LinearLayout rootView,
      TextView textView, ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UiCardListSpec3RowLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row itself rather than the
    // parent, which is the view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.ui_card_list_spec3_row_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws before any binding
      // is made. When it is false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiCardListSpec3RowLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.row_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the type that getRoot returns. A layout whose root is of
      // another type fails here, after both children were found.
      return new UiCardListSpec3RowLayoutBinding((LinearLayout) rootView, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_data_section layout. inflate creates it and defers to bind. bind finds three text
 * views and a RelativeLayout under a LinearLayout root and keeps them as public final fields. If
 * any view is missing, binding fails with an exception that names that view.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDataSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final RelativeLayout layout;

  private ViewDataSectionBinding(LinearLayout rootView,
      MaterialTextView firstText, MaterialTextView secondText,
      MaterialTextView thirdText, RelativeLayout layout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDataSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so that inflate returns the layout's own root rather than parent.
    // When attachToParent is true, the root is then added manually, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_data_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDataSectionBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the same error path. Lookups run in field
    // order, and the first null stops the search, so only the first missing view is reported. For
    // example, if second and third text are both absent, the message names
    // data_section_second_text.
    missingId: {
      id = R.id.data_section_first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.data_section_second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.data_section_third_text;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.data_section_layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a differently rooted view throws
      // ClassCastException even when all four children exist.
      return new ViewDataSectionBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          layout);
    }
    // id holds the last identifier assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a two-text system info row, a title and a value, under a LinearLayout root. inflate builds
 * the row detached, adds it to parent when attachToParent is true and then binds it; bind finds
 * both texts in order and throws a NullPointerException naming the first missing id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class SystemInfoSecondaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  private SystemInfoSecondaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoSecondaryRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the explicit addView below is the only
    // attach; calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.system_info_secondary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SystemInfoSecondaryRowBinding.bind(root);
  }

  @NonNull
  public static SystemInfoSecondaryRowBinding bind(@NonNull View rootView) {
    int id;
    // With both texts missing, only system_info_title is reported, since the break happens at the
    // first failed lookup.
    missingId: {
      id = R.id.system_info_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.system_info_value;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SystemInfoSecondaryRowBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

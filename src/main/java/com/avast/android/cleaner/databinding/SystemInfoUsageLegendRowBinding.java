/*
 * Holds references to the views of one usage legend row: a ColorBlock swatch, a label, a value
 * text and a LinearLayout, all under a FrameLayout root. inflate builds the row from its layout
 * and passes it to bind, while bind on its own wraps a view that already exists. Both paths end in
 * the private constructor, so every instance has all four children and its fields never change.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.chart.ColorBlock;
import com.google.android.material.textview.MaterialTextView;

public final class SystemInfoUsageLegendRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorBlock colorBlock;

  @NonNull
  public final MaterialTextView labelView;

  @NonNull
  public final LinearLayout usageInfoItem;

  @NonNull
  public final MaterialTextView valueView;

  private SystemInfoUsageLegendRowBinding(@NonNull FrameLayout rootView,
      @NonNull ColorBlock colorBlock, @NonNull MaterialTextView labelView,
      @NonNull LinearLayout usageInfoItem, @NonNull MaterialTextView valueView) {
    this.rootView = rootView;
    this.colorBlock = colorBlock;
    this.labelView = labelView;
    this.usageInfoItem = usageInfoItem;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoUsageLegendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout parameters to the new
    // root, and the add is left to the next step.
    View root = inflater.inflate(R.layout.systemInfoUsageLegendRow, parent, false);
    // With attachToParent true the parent must not be null despite its Nullable mark, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoUsageLegendRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the first missing view, in
    // checking order, for the error below.
    missingId: {
      id = R.id.legendColorBlock;
      ColorBlock colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      id = R.id.legendLabel;
      MaterialTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout usageInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (usageInfoItem == null) {
        break missingId;
      }

      id = R.id.legendValue;
      MaterialTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after every child was
      // found.
      return new SystemInfoUsageLegendRowBinding((FrameLayout) rootView, colorBlock, labelView,
          usageInfoItem, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

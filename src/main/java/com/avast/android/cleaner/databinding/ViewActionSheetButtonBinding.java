/*
 * Binds an icon and a label for an action sheet button whose views are inflated straight into a
 * caller's container. inflate adds the layout to the given parent and then binds that parent. As a
 * result, the binding's root is the container itself rather than a new view.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewActionSheetButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView labelView;

  private ViewActionSheetButtonBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull MaterialTextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before inflating, since the layout has to
    // be attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent.
    inflater.inflate(R.layout.viewActionSheetButton, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActionSheetButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionSheetIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.actionSheetLabel;
      MaterialTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // rootView is kept as any View and needs no cast, so bind accepts whatever container holds
      // both children.
      return new ViewActionSheetButtonBinding(rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

/**
 * Binds one plan row of the third plans spec (license_item_plans_spec3): seat limit, price and the selection check.
 */
public final class LicenseItemPlansSpec3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatLimitText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView checkIcon;

  private LicenseItemPlansSpec3Binding(@NonNull final LinearLayout rootView, @NonNull final TextView seatLimitText, @NonNull final TextView priceText, @NonNull final ImageView checkIcon) {
    this.rootView = rootView;
    this.seatLimitText = seatLimitText;
    this.priceText = priceText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemPlansSpec3Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_plans_spec3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemPlansSpec3Binding bind(@NonNull final View rootView) {
    int viewId;
    viewId = R.id.subtitle;
    final TextView seatLimitText = ViewBindings.findChildViewById(rootView, viewId);
    if (seatLimitText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.value_text;
    final TextView priceText = ViewBindings.findChildViewById(rootView, viewId);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.right_icon;
    final ImageView checkIcon = ViewBindings.findChildViewById(rootView, viewId);
    if (checkIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    return new LicenseItemPlansSpec3Binding((LinearLayout) rootView, seatLimitText, priceText, checkIcon);
  }
}

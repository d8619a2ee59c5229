package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

/**
 * Binds one plan card of the second plans spec (license_item_plans_spec2): badge, title, price, subscribe button and the card's feature list.
 */
public final class LicenseItemPlansSpec2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final RecyclerView featureList;

  private LicenseItemPlansSpec2Binding(@NonNull final LinearLayout rootView, @NonNull final TextView bestValue, @NonNull final TextView title, @NonNull final TextView price, @NonNull final Button subscribeButton, @NonNull final RecyclerView featureList) {
    this.rootView = rootView;
    this.bestValue = bestValue;
    this.title = title;
    this.price = price;
    this.subscribeButton = subscribeButton;
    this.featureList = featureList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemPlansSpec2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_plans_spec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemPlansSpec2Binding bind(@NonNull final View rootView) {
    int viewId;
    viewId = R.id.badge_text;
    final TextView bestValue = ViewBindings.findChildViewById(rootView, viewId);
    if (bestValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.title;
    final TextView title = ViewBindings.findChildViewById(rootView, viewId);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.value_text;
    final TextView price = ViewBindings.findChildViewById(rootView, viewId);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.action_button;
    final Button subscribeButton = ViewBindings.findChildViewById(rootView, viewId);
    if (subscribeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    viewId = R.id.recycler_view;
    final RecyclerView featureList = ViewBindings.findChildViewById(rootView, viewId);
    if (featureList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
    return new LicenseItemPlansSpec2Binding((LinearLayout) rootView, bestValue, title, price, subscribeButton, featureList);
  }
}

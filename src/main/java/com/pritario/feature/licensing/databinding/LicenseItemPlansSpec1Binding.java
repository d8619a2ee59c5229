package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

/**
 * Binds one plan card of the first plans spec (license_item_plans_spec1): badge, title, device-count line, price,
 * action button and the card's feature list.
 */
public final class LicenseItemPlansSpec1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView featuresList;

  private LicenseItemPlansSpec1Binding(@NonNull final LinearLayout rootView,
      @NonNull final TextView bestValue, @NonNull final TextView title,
      @NonNull final TextView discountText, @NonNull final TextView priceText,
      @NonNull final Button actionButton, @NonNull final RecyclerView featuresList) {
    this.rootView = rootView;
    this.bestValue = bestValue;
    this.title = title;
    this.discountText = discountText;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.featuresList = featuresList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemPlansSpec1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_plans_spec1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemPlansSpec1Binding bind(@NonNull final View rootView) {
    int viewId = R.id.badge_text;
    TextView bestValue = ViewBindings.findChildViewById(rootView, viewId);
    if (bestValue != null) {
      viewId = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title != null) {
        viewId = R.id.subtitle_text;
        TextView discountText = ViewBindings.findChildViewById(rootView, viewId);
        if (discountText != null) {
          viewId = R.id.value_text;
          TextView priceText = ViewBindings.findChildViewById(rootView, viewId);
          if (priceText != null) {
            viewId = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton != null) {
              viewId = R.id.recycler_view;
              RecyclerView featuresList = ViewBindings.findChildViewById(rootView, viewId);
              if (featuresList != null) {
                return new LicenseItemPlansSpec1Binding((LinearLayout) rootView, bestValue, title,
                    discountText, priceText, actionButton, featuresList);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

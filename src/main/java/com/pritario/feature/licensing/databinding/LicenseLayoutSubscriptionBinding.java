/*
 * Binds the subscription layout: a MaterialButton, a details container, and title and description
 * texts under a ConstraintLayout root. With no inflate, callers pass an existing view to bind.
 * bind looks up the four children in order and throws a NullPointerException naming the first
 * missing id; on success it returns one object holding all the references.
 */
package com.pritario.feature.licensing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pritario.feature.licensing.R;

public final class LicenseLayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under subscription_action_button, and the lookup result is typed as MaterialButton
   * rather than plain Button.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private LicenseLayoutSubscriptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton actionButton, @NonNull final LinearLayout detailsLayout,
      @NonNull final TextView titleText, @NonNull final TextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseLayoutSubscriptionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and that order decides which id the error reports when several
      // views are missing.
      id = R.id.subscription_action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.details_layout;
      final LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.subscription_title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.description_text;
      final TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // Constructor parameters are in lookup order, which matches the field order.
      return new LicenseLayoutSubscriptionBinding((ConstraintLayout) rootView, actionButton, detailsLayout, titleText, descriptionText);
    }
    // Reached only through a break, when id names the view that was not found.
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

/*
 * Binds the three buttons of the upsell button layout to typed fields over a FrameLayout root.
 * inflate builds the view tree from the layout resource and passes it to bind. bind finds each
 * button by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find; callers that already hold the view can call bind directly.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentUpsellButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  private LicenseFragmentUpsellButtonBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button firstButton, @NonNull final Button secondButton,
      @NonNull final Button thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentUpsellButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // while the caller's flag decides the attach. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.license_fragment_upsell_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentUpsellButtonBinding bind(@NonNull final View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view's
    // id, which the code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.first_button;
      final Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      final Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.third_button;
      final Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new LicenseFragmentUpsellButtonBinding((FrameLayout) rootView, firstButton, secondButton, thirdButton);
    }
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

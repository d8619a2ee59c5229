/*
 * Binds the upsell card layout, which holds two nested cards, each wrapped in its own binding.
 * inflate creates the view tree and hands it to bind. bind finds each card view by id and binds it
 * at once with that card's own bind, so the result gives typed access to both cards' contents. A
 * missing card view ends in a NullPointerException that names its id.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentUpsellCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the type_1_card view, whose root is that card view itself.
   */
  @NonNull
  public final LicenseFragmentUpsellCardType1Binding type1Card;

  @NonNull
  public final LicenseFragmentUpsellCardType2Binding type2Card;

  private LicenseFragmentUpsellCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final LicenseFragmentUpsellCardType1Binding type1Card,
      @NonNull final LicenseFragmentUpsellCardType2Binding type2Card) {
    this.rootView = rootView;
    this.type1Card = type1Card;
    this.type2Card = type2Card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentUpsellCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.license_fragment_upsell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentUpsellCardBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.type_1_card;
      final View type1CardView = ViewBindings.findChildViewById(rootView, id);
      if (type1CardView == null) {
        break missingId;
      }
      // The first card is bound before the second is looked up, so an error thrown while binding
      // it, such as a failed cast, surfaces even if type_2_card is also missing.
      final LicenseFragmentUpsellCardType1Binding type1Card = LicenseFragmentUpsellCardType1Binding.bind(type1CardView);
      id = R.id.type_2_card;
      final View type2CardView = ViewBindings.findChildViewById(rootView, id);
      if (type2CardView == null) {
        break missingId;
      }
      // LicenseFragmentUpsellCardType2Binding.bind throws its own NullPointerException for a
      // missing view inside the card, so the message may name a child id rather than type_2_card.
      final LicenseFragmentUpsellCardType2Binding type2Card = LicenseFragmentUpsellCardType2Binding.bind(type2CardView);
      return new LicenseFragmentUpsellCardBinding((FrameLayout) rootView, type1Card, type2Card);
    }
    // id still holds the value set before the failing lookup, so the message names the card that
    // was not found.
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

/*
 * Wraps a single UiCardWithImageView that is itself the whole layout, so bind needs no child
 * lookups and rootView and cardView are the same object.
 */
package com.pritario.feature.licensing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.UiCardWithImageView;

public final class LicenseFragmentUpsellCardType1Binding implements ViewBinding {
  @NonNull
  private final UiCardWithImageView rootView;

  @NonNull
  public final UiCardWithImageView cardView;

  private LicenseFragmentUpsellCardType1Binding(@NonNull final UiCardWithImageView rootView,
      @NonNull final UiCardWithImageView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public UiCardWithImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentUpsellCardType1Binding bind(@NonNull final View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, since @NonNull alone does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same view, and the cast throws ClassCastException if the view is another
    // type.
    return new LicenseFragmentUpsellCardType1Binding((UiCardWithImageView) rootView,
        (UiCardWithImageView) rootView);
  }
}

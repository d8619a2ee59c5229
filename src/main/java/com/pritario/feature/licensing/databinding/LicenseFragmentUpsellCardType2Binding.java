/*
 * Binds the image, two texts and action button inside a card rooted at a MaterialCardView. There
 * is no inflate; bind is called on an existing card view, as LicenseFragmentUpsellCardBinding does
 * for its type_2_card child. It looks up the four children in order and throws a
 * NullPointerException that names the first missing id.
 */
package com.pritario.feature.licensing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentUpsellCardType2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The parameters come in a different order from the field declarations, with actionButton last,
   * so callers must pass arguments in parameter order.
   */
  private LicenseFragmentUpsellCardType2Binding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView imageView, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentUpsellCardType2Binding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // firstText is the view with id title_text, and secondText, found in the next step, is
      // subtitle_text.
      id = R.id.title_text;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new LicenseFragmentUpsellCardType2Binding((MaterialCardView) rootView, imageView, firstText, secondText, actionButton);
    }
    // Reached only after a break, when id names the child that was not found.
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

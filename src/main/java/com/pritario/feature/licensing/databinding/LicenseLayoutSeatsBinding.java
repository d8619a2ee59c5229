/*
 * Binds the seats layout: an info button and two texts under a ConstraintLayout root. Only bind
 * exists, so it works on a view that has already been created. It finds the three children in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.pritario.feature.licensing.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseLayoutSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView seatsText;

  /**
   * Found under seats_count_text, separate from seatsText, which is found under seats_text.
   */
  @NonNull
  public final TextView seatsCountText;

  private LicenseLayoutSeatsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton infoButton, @NonNull final TextView seatsText,
      @NonNull final TextView seatsCountText) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.seatsText = seatsText;
    this.seatsCountText = seatsCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseLayoutSeatsBinding bind(@NonNull final View rootView) {
    int id;
    // If info_button and seats_text are both absent, only info_button is reported, since the block
    // stops at the first null.
    missingId: {
      id = R.id.info_button;
      final ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.seats_text;
      final TextView seatsText = ViewBindings.findChildViewById(rootView, id);
      if (seatsText == null) {
        break missingId;
      }
      id = R.id.seats_count_text;
      final TextView seatsCountText = ViewBindings.findChildViewById(rootView, id);
      if (seatsCountText == null) {
        break missingId;
      }
      // The cast fails with ClassCastException on a root that is not a ConstraintLayout.
      return new LicenseLayoutSeatsBinding((ConstraintLayout) rootView, infoButton, seatsText, seatsCountText);
    }
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

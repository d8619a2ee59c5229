/*
 * Wraps a card animation view and its image child so callers can reach both through typed fields.
 * bind treats the passed view itself as the CardConsumptionAnimationView root and looks up the
 * image under it; a missing image makes it throw instead of returning a partial binding.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.card.CardConsumptionAnimationView;

public final class PartCardAnimationBinding implements ViewBinding {
  @NonNull
  private final CardConsumptionAnimationView rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final CardConsumptionAnimationView animationView;

  @NonNull
  public final ImageView imgIcon;

  private PartCardAnimationBinding(@NonNull CardConsumptionAnimationView rootView,
      @NonNull ImageView imgIcon, @NonNull CardConsumptionAnimationView animationView) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public CardConsumptionAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCardAnimationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was not found so
    // the throw below can name it.
    missingId: {
      id = R.id.card_animation_image;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      CardConsumptionAnimationView animationView = (CardConsumptionAnimationView) rootView;

      return new PartCardAnimationBinding((CardConsumptionAnimationView) rootView, imgIcon, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

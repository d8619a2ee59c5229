/*
 * Binds the views of a photos tip card: a header, an ImagesStripView, three buttons and two
 * layouts under a FrameLayout root. Only bind creates instances, from a card view the caller has
 * already inflated. It checks seven ids in a fixed order and either returns a binding with every
 * field set or throws naming the first id it could not find.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ImagesStripView;
import com.avast.android.cleaner.view.card.FeedCardTopView;
import com.google.android.material.button.MaterialButton;

public final class TipPhotosCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout containerTwoButtons;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FeedCardTopView headerView;

  @NonNull
  public final ImagesStripView imagesStrip;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Three parameters share the MaterialButton type, so nothing but reading checks the order of
   * arguments in bind. Swapping two would bind the wrong button without a compile error.
   */
  private TipPhotosCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout photosLayout,
      @NonNull ImagesStripView imagesStrip, @NonNull FeedCardTopView headerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.contentLayout = contentLayout;
    this.photosLayout = photosLayout;
    this.imagesStrip = imagesStrip;
    this.headerView = headerView;
    this.containerTwoButtons = rootView.findViewById(R.id.containerTwoButtons);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPhotosCardBinding bind(@NonNull View view) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.buttonFirst;
      MaterialButton firstButton = ViewBindings.findChildViewById(view, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      MaterialButton secondButton = ViewBindings.findChildViewById(view, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      MaterialButton thirdButton = ViewBindings.findChildViewById(view, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.cardContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      // photosLayout takes the view with id cardBody, the same id the apps list card binding uses
      // for its footerLayout.
      id = R.id.cardBody;
      LinearLayout photosLayout = ViewBindings.findChildViewById(view, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.imagesStrip;
      // A view with this id that is not an ImagesStripView makes the assignment throw
      // ClassCastException rather than taking the missing-view path.
      ImagesStripView imagesStrip = ViewBindings.findChildViewById(view, id);
      if (imagesStrip == null) {
        break missingId;
      }

      id = R.id.feedCardTop;
      FeedCardTopView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the card's top view is not a FrameLayout.
      return new TipPhotosCardBinding((FrameLayout) view, firstButton, secondButton, thirdButton,
          contentLayout, photosLayout, imagesStrip, headerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

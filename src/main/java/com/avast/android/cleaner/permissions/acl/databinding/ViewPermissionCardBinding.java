/*
 * Binds a card-style view tree whose root is a FrameLayout, exposing a card, two buttons, an
 * image, a linear layout and three text views. inflate builds the tree from R.layout.view_permission_card
 * and hands its root to bind. bind resolves the required descendants in a fixed order and takes
 * the root itself by cast as frameLayout. The first absent id stops the work and is reported in a
 * NullPointerException. The binding is immutable, and getRoot and frameLayout return the same
 * object.
 */
package com.avast.android.cleaner.permissions.acl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.permissions.acl.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPermissionCardBinding implements ViewBinding {
  /**
   * Same object as frameLayout, because bind casts the root once for each.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final AppCompatImageView imageView;

  private ViewPermissionCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CardView cardView,
      @NonNull MaterialButton firstButton, @NonNull MaterialTextView firstTextView,
      @NonNull MaterialButton secondButton, @NonNull MaterialTextView secondTextView,
      @NonNull LinearLayout linearLayout, @NonNull MaterialTextView thirdTextView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.firstTextView = firstTextView;
    this.secondButton = secondButton;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.thirdTextView = thirdTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not parent, which bind requires.
    // parent still shapes the layout params, and addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_permission_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Block order decides which id the error names. With idSecond and idTwelfth both missing,
      // only idSecond is reported, because the first break skips the rest.
      id = R.id.idSecond;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.idThird;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.idTwelfth;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast rather than looked up.
      // Because the cast sits after three lookups, a root that is not a FrameLayout throws
      // ClassCastException only when those three succeed. Otherwise the missing-view error comes
      // first.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.idFourteenth;
      // The variable's type sets the expected class. A plain ImageView under idFourteenth that is
      // not an AppCompatImageView would throw ClassCastException here.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.idSixteenth;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.idSeventeenth;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.idTwentieth;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.idTwentySecond;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Arguments are positional, and pairs such as firstButton and secondButton, or the three
      // MaterialTextView values, share types. Reordering them would compile but bind the wrong
      // widgets.
      return new ViewPermissionCardBinding((FrameLayout) rootView, frameLayout, cardView,
          firstButton, firstTextView, secondButton, secondTextView, linearLayout, thirdTextView,
          imageView);
    }
    // id still holds the last id assigned before the break. For example, a missing idTwentySecond
    // alone yields a message ending with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

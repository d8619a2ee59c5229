/*
 * Gives typed access to a ScrollView-rooted tree holding a button, an image, a linear layout, an
 * animation and two text views. There is no inflate method, so the caller inflates the layout
 * itself and passes its root to bind. bind resolves six required descendants in a fixed order. It
 * constructs the binding only when all of them exist, and otherwise throws naming the first absent
 * id.
 */
package com.avast.android.cleaner.permissions.acl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.permissions.acl.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPermissionPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ScrollView only after all six lookups pass, so
   * the root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView secondTextView;

  private DialogPermissionPopupBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView firstTextView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull MaterialTextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.animationView = animationView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. If idTwentyFourth is
    // missing, the four earlier views were found and the message names idTwentyFourth.
    missingId: {
      id = R.id.idFirst;
      // The declared type drives the generic lookup. A view under idFirst that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.idSecond;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.idThirteenth;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.idTwentyFirst;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idTwentyFourth;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.idTwentyFifth;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The two MaterialTextView arguments share a type, so exchanging firstTextView and
      // secondTextView here would compile but swap the fields.
      return new DialogPermissionPopupBinding((ScrollView) rootView, button, animationView,
          firstTextView, imageView, linearLayout, secondTextView);
    }
    // getResourceName gives the package:type/entry form used in the message. It throws if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

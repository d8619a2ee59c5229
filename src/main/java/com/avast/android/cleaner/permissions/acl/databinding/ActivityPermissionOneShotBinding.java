/*
 * Holds typed references to the views of a ScrollView-rooted screen inflated from
 * R.layout.activity_permission_one_shot, so callers can reach its buttons, texts, layouts and animation without
 * repeated lookups. Both inflate overloads build the tree and pass its root to bind, the single
 * place where children are resolved. bind requires every one of its twelve children and gives up
 * at the first absent id, raising a NullPointerException that carries that id's resource name. A
 * layout edit that drops or renames one of these ids therefore fails when the binding is created,
 * not when the view is first used.
 */
package com.avast.android.cleaner.permissions.acl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.permissions.acl.R;
import com.avast.android.cleaner.view.TopNavigationButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPermissionOneShotBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind only after all twelve lookups
   * succeed, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final TopNavigationButton topNavigationButton;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView fifthTextView;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final MaterialTextView fourthTextView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityPermissionOneShotBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout firstLayout,
      @NonNull MaterialTextView firstTextView, @NonNull TopNavigationButton topNavigationButton,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialButton firstButton,
      @NonNull LinearLayout secondLayout, @NonNull MaterialTextView thirdTextView,
      @NonNull MaterialButton secondButton, @NonNull MaterialTextView fifthTextView,
      @NonNull LinearLayout thirdLayout, @NonNull MaterialTextView fourthTextView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.topNavigationButton = topNavigationButton;
    this.secondTextView = secondTextView;
    this.firstButton = firstButton;
    this.secondLayout = secondLayout;
    this.thirdTextView = thirdTextView;
    this.secondButton = secondButton;
    this.fifthTextView = fifthTextView;
    this.thirdLayout = thirdLayout;
    this.fourthTextView = fourthTextView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionOneShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent the inflater has no container to derive the root's layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionOneShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which bind
    // needs to cast to ScrollView. Attaching happens afterwards by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_permission_one_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionOneShotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when several are absent. For
      // example, if both idFirst and idThird are missing, only idFirst appears in the message,
      // because the first break skips every later lookup.
      id = R.id.idFirst;
      TopNavigationButton topNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationButton == null) {
        break missingId;
      }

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

      // Each lookup is generic, so the assigned variable's type sets the expected widget class. A
      // view found under this id but of another class fails with ClassCastException rather than
      // with the missing-view error.
      id = R.id.idEighth;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.idThirteenth;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.idSixteenth;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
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

      id = R.id.idTwentyThird;
      MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // This FrameLayout is a descendant found by idTwentySeventh, not the root, unlike bindings
      // whose root doubles as a frame.
      id = R.id.idTwentySeventh;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.idEighteenth;
      MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.idTwentyFirst;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Arguments are matched by position and several share a type, for example the five
      // MaterialTextView values. Swapping two of them would still compile but would bind the wrong
      // widgets, so the order must follow the constructor.
      return new ActivityPermissionOneShotBinding((ScrollView) rootView, animationView, firstLayout,
          firstTextView, topNavigationButton, secondTextView, firstButton, secondLayout,
          thirdTextView, secondButton, fifthTextView, thirdLayout, fourthTextView, frameLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws its own exception if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

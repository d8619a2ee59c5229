/*
 * Binds a CoordinatorLayout-rooted screen built from R.layout.activity_permissions_stack, exposing its app bar,
 * navigation button, list, frames, texts and animation as final fields. inflate creates the tree
 * and forwards its root to bind. bind resolves ten required descendants one after another and
 * constructs the binding only when all are present. The first absent id ends the search and is
 * reported by name in a NullPointerException. The root is cast last, so a wrong root type surfaces
 * only after every child has been found.
 */
package com.avast.android.cleaner.permissions.acl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.permissions.acl.R;
import com.avast.android.cleaner.view.TopNavigationButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPermissionsStackBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from contentFrame, which is a descendant here rather than
   * the root itself.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final TopNavigationButton topNavigationButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private ActivityPermissionsStackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView secondTextView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout contentFrame, @NonNull MaterialTextView firstTextView,
      @NonNull MaterialTextView thirdTextView, @NonNull TopNavigationButton topNavigationButton,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.secondTextView = secondTextView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
    this.firstTextView = firstTextView;
    this.thirdTextView = thirdTextView;
    this.topNavigationButton = topNavigationButton;
    this.appBarLayout = appBarLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsStackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and no attachment takes
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself, the view bind will cast to
    // CoordinatorLayout. A true attachToParent relies on parent being non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.activity_permissions_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsStackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Block order fixes which id appears in the error when more than one is absent. If idFifth
      // and idSeventh are both missing, only idFifth is named.
      id = R.id.idFifth;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.idSixth;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.idSeventh;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.idFirst;
      TopNavigationButton topNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationButton == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Nothing in this binding sets its adapter or layout
      // manager.
      id = R.id.idTwentySixth;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentFrame comes from idTwentySeventh, the same id another binding in this package
      // stores as frameLayout. Only the field name differs, not the lookup.
      id = R.id.idTwentySeventh;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.idEleventh;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.idEighteenth;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.idNineteenth;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.idTwentyFirst;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The constructor parameter order differs from the lookup order. Arguments are positional,
      // so the three MaterialTextView values or the two FrameLayout values could be swapped
      // without a compile error.
      return new ActivityPermissionsStackBinding((CoordinatorLayout) rootView, animationView,
          secondTextView, frameLayout, recyclerView, contentFrame, firstTextView, thirdTextView,
          topNavigationButton, appBarLayout, linearLayout);
    }
    // At this point id holds the last value assigned before the break. For example, if only
    // idNineteenth is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

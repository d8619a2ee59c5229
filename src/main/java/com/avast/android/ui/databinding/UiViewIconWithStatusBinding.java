/*
 * Binds a layout that holds two CircleImageView children under a ConstraintLayout root. inflate
 * creates R.layout.layoutViewIconWithStatus and passes the root to bind, which looks up firstIcon,
 * then uiViewIconWithStatusImage, and builds the binding only if both are found. A missing id
 * stops the lookups, and its resource name goes into a NullPointerException message.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.avast.android.ui.view.CircleImageView;

public final class UiViewIconWithStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView firstIcon;

  @NonNull
  public final CircleImageView uiViewIconWithStatusImage;

  /**
   * Both parameters have the same type, so swapping them would still compile and exchange the two
   * icons.
   */
  private UiViewIconWithStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView firstIcon, @NonNull CircleImageView uiViewIconWithStatusImage) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.uiViewIconWithStatusImage = uiViewIconWithStatusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewIconWithStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while attach is false; addView below attaches the root only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layoutViewIconWithStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewIconWithStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstIcon;
      CircleImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      CircleImageView uiViewIconWithStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (uiViewIconWithStatusImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type then throws
      // ClassCastException instead of the missing-view error.
      return new UiViewIconWithStatusBinding((ConstraintLayout) rootView, firstIcon,
          uiViewIconWithStatusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

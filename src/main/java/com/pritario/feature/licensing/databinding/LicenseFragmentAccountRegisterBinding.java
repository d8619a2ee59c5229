/*
 * Binds the account registration layout, whose ConstraintLayout root holds two image views, a
 * close button and a screen header. inflate produces the tree and hands it to bind. bind requires
 * each of the four children by id and fails on the first one it cannot find. The binding then
 * keeps those references for the caller.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.ScreenHeader;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentAccountRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ScreenHeader header;

  private LicenseFragmentAccountRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageButton closeButton,
      @NonNull ImageView secondImageView, @NonNull ScreenHeader header) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.closeButton = closeButton;
    this.secondImageView = secondImageView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; attaching happens only through the manual addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutAccountRegister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAccountRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the child that was not
    // found. When all four are present, the block returns and the throw below never runs.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.header;
      ScreenHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout therefore passes every
      // lookup and then fails with ClassCastException.
      return new LicenseFragmentAccountRegisterBinding((ConstraintLayout) rootView, imageView,
          closeButton, secondImageView, header);
    }
    // For example, if header is absent, the first three lookups succeed and id is R.id.header at
    // the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

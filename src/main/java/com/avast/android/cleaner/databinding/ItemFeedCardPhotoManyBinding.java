/*
 * Binds the item_feed_card_photo_many layout: a FrameLayout root, also exposed as content, with an
 * ImageView imgPhoto and a MaterialTextView txtPhotoOverlay beneath it. bind checks the children in order and
 * either returns a fully populated binding or throws; inflate only creates the view tree before
 * calling bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemFeedCardPhotoManyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final MaterialTextView txtPhotoOverlay;

  private ItemFeedCardPhotoManyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView imgPhoto, @NonNull MaterialTextView txtPhotoOverlay) {
    this.rootView = rootView;
    this.content = content;
    this.imgPhoto = imgPhoto;
    this.txtPhotoOverlay = txtPhotoOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCardPhotoManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_card_photo_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCardPhotoManyBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // Overwriting id before each lookup keeps it equal to the view being sought, so the throw
      // below reports the right one.
      id = R.id.label;
      MaterialTextView txtPhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoOverlay == null) {
        break missingId;
      }

      return new ItemFeedCardPhotoManyBinding((FrameLayout) rootView, content, imgPhoto, txtPhotoOverlay);
    }
    // Example: if imgPhoto is found but txtPhotoOverlay is not, id equals R.id.label at the break and the
    // message carries its name; when both are missing only imgPhoto is reported, since the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

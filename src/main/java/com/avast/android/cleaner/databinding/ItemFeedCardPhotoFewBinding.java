/*
 * Binds the item_feed_card_photo_few layout: a FrameLayout root, also exposed as content, holding
 * an ImageView with ID imgPhoto. inflate creates the tree and passes it to bind, which casts the
 * root, looks up the child and throws if it is absent, so a returned binding always has every
 * field set.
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

public final class ItemFeedCardPhotoFewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imgPhoto;

  private ItemFeedCardPhotoFewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.content = content;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCardPhotoFewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_card_photo_few, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCardPhotoFewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      // Cast before the child lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-child error.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      return new ItemFeedCardPhotoFewBinding((FrameLayout) rootView, content, imgPhoto);
    }
    // id still holds R.id.photo here, the only lookup that can break out, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_feed_card_photo_many layout: a FrameLayout root, also exposed as content, with an
 * ImageView photo and a MaterialTextView label beneath it. bind checks the children in order and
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
  public final ImageView photo;

  @NonNull
  public final MaterialTextView label;

  private ItemFeedCardPhotoManyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView photo, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.content = content;
    this.photo = photo;
    this.label = label;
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
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Overwriting id before each lookup keeps it equal to the view being sought, so the throw
      // below reports the right one.
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemFeedCardPhotoManyBinding((FrameLayout) rootView, content, photo, label);
    }
    // Example: if photo is found but label is not, id equals R.id.label at the break and the
    // message carries its name; when both are missing only photo is reported, since the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

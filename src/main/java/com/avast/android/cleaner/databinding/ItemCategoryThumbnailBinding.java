/*
 * Gives typed access to a CategoryItemThumbnailView and an ImageView inside a layout rooted at a
 * FrameLayout. inflate creates the tree and bind finds both children by id, throwing a
 * NullPointerException with the missing id's name if either is absent.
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
import com.avast.android.cleaner.view.CategoryItemThumbnailView;

public final class ItemCategoryThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CategoryItemThumbnailView thumbnailView;

  /**
   * The constructor takes the thumbnail view before the image view, the reverse of the field
   * order; bind passes them in this order.
   */
  private ItemCategoryThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull CategoryItemThumbnailView thumbnailView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ᐤ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thumbnail view is resolved first, so a layout missing both children reports the
      // thumbnail view's id.
      id = R.id.Ÿ;
      CategoryItemThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.ƭ;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCategoryThumbnailBinding((FrameLayout) rootView, thumbnailView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

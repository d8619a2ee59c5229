/*
 * Wraps a story item view that is already inflated. There is no inflate method, so the caller
 * creates the layout and passes its root to bind. bind finds the image and the MaterialTextView by
 * id, throws a NullPointerException naming the first missing id, and casts the root to
 * ConstraintLayout.
 */
package com.avast.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.google.android.material.textview.MaterialTextView;

public final class UiStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final MaterialTextView storyText;

  private UiStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView storyImage,
      @NonNull MaterialTextView storyText) {
    this.rootView = rootView;
    this.storyImage = storyImage;
    this.storyText = storyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiStoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing the error names storyImage.
      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.storyText;
      MaterialTextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both ids are found.
      return new UiStoryItemBinding((ConstraintLayout) rootView, storyImage, storyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an image comparison screen rooted at a RelativeLayout to a frame layout and two
 * ImageOptimizePreviewView previews. bind resolves the three children by id and either returns a
 * full binding or throws, naming the first one it could not find.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.imageOptimize.ImageOptimizePreviewView;

public final class FragmentImageCompareDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageOptimizePreviewView imageAfter;

  @NonNull
  public final ImageOptimizePreviewView imageBefore;

  private FragmentImageCompareDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageOptimizePreviewView imageAfter,
      @NonNull ImageOptimizePreviewView imageBefore) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageAfter = imageAfter;
    this.imageBefore = imageBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCompareDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame layout is looked up under preview_layout. The view with that id must be a
      // FrameLayout, or the assignment throws ClassCastException.
      id = R.id.preview_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.first_preview;
      ImageOptimizePreviewView imageAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = R.id.second_preview;
      ImageOptimizePreviewView imageBefore = ViewBindings.findChildViewById(rootView, id);
      if (imageBefore == null) {
        break missingId;
      }

      // Only reached when the frame and both previews were found; the root must be a
      // RelativeLayout for this cast.
      return new FragmentImageCompareDetailBinding((RelativeLayout) rootView, frameLayout,
          imageAfter, imageBefore);
    }
    // id still holds the failed lookup's id here, so getResourceName yields its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

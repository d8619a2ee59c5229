/*
 * Gives typed access to the children of a layout whose root is a LinearLayout: a MaterialButton,
 * an ImagesStripView and an inner LinearLayout. inflate builds the tree from a layout resource and
 * passes its root to bind. bind finds each child by id before calling the private constructor, so
 * every public field holds a found view. A missing child makes bind throw a NullPointerException
 * naming that child's resource id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ImagesStripView;
import com.google.android.material.button.MaterialButton;

public final class ImageOptimizerStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImagesStripView imagesStrip;

  @NonNull
  public final LinearLayout contentLayout;

  private ImageOptimizerStep1Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull ImagesStripView imagesStrip, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.imagesStrip = imagesStrip;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOptimizerStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from parent, while attaching is left to the explicit addView below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.ı, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOptimizerStep1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first id that was not found; the
    // lookups run in the order shown and later ones are skipped.
    missingId: {
      id = R.id.৲;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ر;
      ImagesStripView imagesStrip = ViewBindings.findChildViewById(rootView, id);
      if (imagesStrip == null) {
        break missingId;
      }

      id = R.id.ﺬ;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ImageOptimizerStep1Binding((LinearLayout) rootView, button, imagesStrip,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

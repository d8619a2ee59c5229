/*
 * Wraps an already inflated CloudEmptyStateView root together with its button and text children,
 * found by ID. There is no inflate method, so the caller must supply the view. bind checks the
 * button first and then the text, and throws a NullPointerException with the resource name of the
 * first one not found.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.CloudEmptyStateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewEmptyCloudsBinding implements ViewBinding {
  @NonNull
  private final CloudEmptyStateView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textView;

  private ViewEmptyCloudsBinding(@NonNull CloudEmptyStateView rootView,
      @NonNull MaterialButton button, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CloudEmptyStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCloudsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_clouds_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty_clouds_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if rootView is
      // any other view type.
      return new ViewEmptyCloudsBinding((CloudEmptyStateView) rootView, button, textView);
    }
    // With only the text missing, id is empty_clouds_text, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

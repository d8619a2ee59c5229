/*
 * Wraps an already inflated LinearLayout and its explanation_text child, and is used as the nested
 * binding for both explanation containers in ViewFilterAppsBinding. bind looks up the text by ID
 * and throws a NullPointerException naming explanation_text when it is absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewFilterAppsExplanationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView explanationText;

  @NonNull
  public final LinearLayout container;

  private ViewFilterAppsExplanationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView explanationText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterAppsExplanationContainerBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup, so explanation_text is the only ID that can reach the error
    // message.
    missingId: {
      id = R.id.explanation_text;
      MaterialTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      // Same object as the root, exposed a second time; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewFilterAppsExplanationContainerBinding((LinearLayout) rootView, explanationText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

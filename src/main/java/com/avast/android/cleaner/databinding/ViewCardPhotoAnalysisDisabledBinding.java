/*
 * Binds the view_card_photo_analysis_disabled layout to typed fields for its root CardView, a
 * button and a text view. inflate creates the layout without attaching it, adds it to the parent
 * on request, then passes the new root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one it cannot find. The private constructor only stores
 * references, so every instance comes from bind and holds the views that were present when bind
 * ran.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewCardPhotoAnalysisDisabledBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textView;

  private ViewCardPhotoAnalysisDisabledBinding(@NonNull CardView rootView,
      @NonNull MaterialButton button, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPhotoAnalysisDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_card_photo_analysis_disabled, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPhotoAnalysisDisabledBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.photo_analysis_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.photo_analysis_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a CardView.
      return new ViewCardPhotoAnalysisDisabledBinding((CardView) rootView, button, textView);
    }
    // id keeps the last ID assigned before the break, so if both children are absent the message
    // names photo_analysis_button, the first one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_p4f_choice layout: a ConstraintLayout holding two MaterialButtons and four
 * MaterialTextViews. bind searches the six children in a fixed order, buttons first and then
 * title, subtitle, description and footer, and stops at the first one it cannot find, throwing
 * with that resource name. inflate only creates the tree and delegates, so every returned binding
 * has all six fields set.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemP4fChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnPrimary;

  /**
   * Field names end in Text while the IDs use a choice_ prefix: titleText is found as
   * choice_title, and the same pattern holds for subtitle, description and footer.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView footerText;

  private ItemP4fChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSecondary, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.btnSecondary = btnSecondary;
    this.btnPrimary = btnPrimary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP4fChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_p4f_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP4fChoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it can be read after the labeled block to name a
    // missing view.
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      id = R.id.first_button;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.choice_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.choice_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.choice_description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all six children exist.
      id = R.id.choice_footer;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemP4fChoiceBinding((ConstraintLayout) rootView, btnSecondary, btnPrimary,
          titleText, subtitleText, descriptionText, footerText);
    }
    // Example: if both buttons and choice_title are found but choice_subtitle is missing, id
    // equals R.id.choice_subtitle and the remaining two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

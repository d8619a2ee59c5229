/*
 * Binds a picker list item: a radio button with title and subtitle texts under a ConstraintLayout
 * root. inflate builds the tree from license_list_item_picker and calls bind, which looks up the
 * three children by id in order. A null lookup breaks out of the labeled block and the method
 * throws a NullPointerException with the missing view's resource name; otherwise it returns the
 * binding.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseListItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private LicenseListItemPickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialRadioButton radioButton, @NonNull final MaterialTextView titleText,
      @NonNull final MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseListItemPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With parent passed and attach set to false, the parent supplies layout parameters. The
    // caller's flag decides the attach below, and a true value needs a non-null parent.
    final View root = inflater.inflate(R.layout.license_list_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseListItemPickerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view whose lookup failed when the
      // block breaks.
      id = R.id.radio_button;
      final MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new LicenseListItemPickerBinding((ConstraintLayout) rootView, radioButton, titleText, subtitleText);
    }
    // getResourceName gives the full resource name for the message, such as the subtitle_text
    // entry when only that view is missing.
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

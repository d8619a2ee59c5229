/*
 * Binds the wallet key details part: name, surname and e-mail fields and the confirm button.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritario.feature.licensing.R;

/** Binds license_part_wallet_key_detail. */
public final class LicensePartWalletKeyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nameTextInput;

  @NonNull
  public final TextInputEditText surnameTextInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final MaterialButton button;

  private LicensePartWalletKeyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText nameTextInput, @NonNull TextInputEditText surnameTextInput, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailTextInput, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.nameTextInput = nameTextInput;
    this.surnameTextInput = surnameTextInput;
    this.emailInputLayout = emailInputLayout;
    this.emailTextInput = emailTextInput;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePartWalletKeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.license_part_wallet_key_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensePartWalletKeyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text_input;
      TextInputEditText nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.surname_text_input;
      TextInputEditText surnameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LicensePartWalletKeyDetailBinding((LinearLayout) rootView, nameTextInput, surnameTextInput, emailInputLayout, emailTextInput, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

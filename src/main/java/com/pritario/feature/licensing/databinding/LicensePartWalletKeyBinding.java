/*
 * Binds the wallet key entry part: the activation code field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pritario.feature.licensing.R;

/** Binds license_part_wallet_key. */
public final class LicensePartWalletKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText activationCode;

  private LicensePartWalletKeyBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText activationCode) {
    this.rootView = rootView;
    this.activationCode = activationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePartWalletKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.license_part_wallet_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensePartWalletKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activation_code;
      TextInputEditText activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      return new LicensePartWalletKeyBinding((LinearLayout) rootView, activationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

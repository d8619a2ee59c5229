/*
 * Binds the wallet key activation layout: a LinearLayout root with three ViewStub placeholders and
 * two included layouts. bind looks up the stubs directly. For each included layout, it finds the
 * root view by id and wraps it in its own part binding, so the included views are reached through
 * detailPart and walletKeyPart. Any missing child stops bind with an exception naming its id.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentActivateWalletKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewStub.inflate removes the stub from the hierarchy and puts the inflated layout in its
   * place. These lookups therefore succeed only on a tree whose stubs have not yet been inflated.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final LicensePartWalletKeyDetailBinding detailPart;

  @NonNull
  public final LicensePartWalletKeyBinding walletKeyPart;

  private LicenseFragmentActivateWalletKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub firstStub, @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub,
      @NonNull LicensePartWalletKeyDetailBinding detailPart,
      @NonNull LicensePartWalletKeyBinding walletKeyPart) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.detailPart = detailPart;
    this.walletKeyPart = walletKeyPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentActivateWalletKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutActivateWalletKey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentActivateWalletKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.detail_part;
      // The included layout is found as a plain View, and its type is left to the part binding. An
      // exception thrown inside LicensePartWalletKeyDetailBinding.bind propagates out of this
      // method unchanged rather than becoming the missing-id message.
      View detailPartView = ViewBindings.findChildViewById(rootView, id);
      if (detailPartView == null) {
        break missingId;
      }
      LicensePartWalletKeyDetailBinding detailPart = LicensePartWalletKeyDetailBinding.bind(detailPartView);

      id = R.id.wallet_key_part;
      View walletKeyPartView = ViewBindings.findChildViewById(rootView, id);
      if (walletKeyPartView == null) {
        break missingId;
      }
      LicensePartWalletKeyBinding walletKeyPart = LicensePartWalletKeyBinding.bind(walletKeyPartView);

      return new LicenseFragmentActivateWalletKeyBinding((LinearLayout) rootView, firstStub,
          secondStub, thirdStub, detailPart, walletKeyPart);
    }
    // Only a break reaches this point, so id names the stub or include that could not be found.
    // Errors raised inside the part bindings never reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for layout fragment_personal_privacy.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRow;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of layout fragment_personal_privacy that its screen uses. */
public final class FragmentPersonalPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwitchRow firstSwitchRow;

  @NonNull
  public final HeaderRow secondHeaderRow;

  @NonNull
  public final SwitchRow firstPartyMarketing;

  @NonNull
  public final SwitchRow thirdSwitchRow;

  @NonNull
  public final HeaderRow headerAdConsent;

  @NonNull
  public final ActionRow shareDataForAds;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  private FragmentPersonalPrivacyBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollContainer, @NonNull SwitchRow firstSwitchRow, @NonNull HeaderRow secondHeaderRow, @NonNull SwitchRow firstPartyMarketing, @NonNull SwitchRow thirdSwitchRow, @NonNull HeaderRow headerAdConsent, @NonNull ActionRow shareDataForAds, @NonNull MaterialTextView firstTextView, @NonNull MaterialTextView secondTextView) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.firstSwitchRow = firstSwitchRow;
    this.secondHeaderRow = secondHeaderRow;
    this.firstPartyMarketing = firstPartyMarketing;
    this.thirdSwitchRow = thirdSwitchRow;
    this.headerAdConsent = headerAdConsent;
    this.shareDataForAds = shareDataForAds;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalPrivacyBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.firstSwitchRow;
      SwitchRow firstSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitchRow == null) {
        break missingId;
      }

      id = R.id.secondHeaderRow;
      HeaderRow secondHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderRow == null) {
        break missingId;
      }

      id = R.id.firstPartyMarketing;
      SwitchRow firstPartyMarketing = ViewBindings.findChildViewById(rootView, id);
      if (firstPartyMarketing == null) {
        break missingId;
      }

      id = R.id.thirdSwitchRow;
      SwitchRow thirdSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitchRow == null) {
        break missingId;
      }

      id = R.id.headerAdConsent;
      HeaderRow headerAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (headerAdConsent == null) {
        break missingId;
      }

      id = R.id.shareDataForAds;
      ActionRow shareDataForAds = ViewBindings.findChildViewById(rootView, id);
      if (shareDataForAds == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new FragmentPersonalPrivacyBinding((LinearLayout) rootView, scrollContainer, firstSwitchRow, secondHeaderRow, firstPartyMarketing, thirdSwitchRow, headerAdConsent, shareDataForAds, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

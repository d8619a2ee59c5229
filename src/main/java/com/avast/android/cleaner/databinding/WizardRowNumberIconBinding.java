/*
 * Binds a row tree whose root is a FrameLayout holding one TextView, reached through the
 * numberText field. bind looks the text view up by id under the given root and casts that root to
 * FrameLayout. inflate creates the tree detached, adds it to parent only when attachToParent is
 * true, then binds the new root.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class WizardRowNumberIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView numberText;

  private WizardRowNumberIconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardRowNumberIconBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.idRowNumberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText != null) {
        return new WizardRowNumberIconBinding((FrameLayout) rootView, numberText);
      }
      break missingId;
    }

    // Only reached after the lookup found nothing; getResourceName turns the failing id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WizardRowNumberIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutWizardRowNumberIcon, parent, false);
    // A true flag requires a non-null parent; when the flag is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return WizardRowNumberIconBinding.bind(root);
  }
}

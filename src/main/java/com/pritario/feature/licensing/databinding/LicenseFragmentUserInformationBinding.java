/*
 * Binds the user information layout: avatar and badge images plus three text views under a
 * ConstraintLayout root. inflate builds the tree from license_fragment_user_information and passes
 * it to bind, which looks up the five children by id in a fixed order. The first lookup that
 * returns null breaks out of the labeled block, and the method throws a NullPointerException
 * carrying that view's resource name. Otherwise all five references go into the binding.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentUserInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * Holds the view whose id is title_text.
   */
  @NonNull
  public final MaterialTextView emailText;

  /**
   * Holds the view whose id is subtitle_text.
   */
  @NonNull
  public final MaterialTextView planText;

  private LicenseFragmentUserInformationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView avatarImage, @NonNull final ImageView badgeImage,
      @NonNull final MaterialTextView nameText, @NonNull final MaterialTextView emailText,
      @NonNull final MaterialTextView planText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.planText = planText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentUserInformationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflating with attach set to false.
    final View root = inflater.inflate(R.layout.license_fragment_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentUserInformationBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view below.
    int id;
    missingId: {
      id = R.id.avatar_image;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.badge_image;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.name_text;
      final MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.title_text;
      final MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final MaterialTextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LicenseFragmentUserInformationBinding((ConstraintLayout) rootView, avatarImage, badgeImage, nameText, emailText, planText);
    }
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

/*
 * Binds the profile layout: an avatar, a content container, a menu button, name and email texts
 * and an action button under a ConstraintLayout root. There is no inflate, so bind is given an
 * existing view. It looks up six children in a fixed order and throws a NullPointerException
 * naming the first id whose lookup returns null; the result keeps only view references.
 */
package com.pritario.feature.licensing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseLayoutProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton menuButton;

  /**
   * Found under the id profile_image.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  /**
   * Parameters follow lookup order, not field order, so avatarImage comes second and actionButton
   * comes last.
   */
  private LicenseLayoutProfileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView avatarImage, @NonNull final LinearLayout contentLayout,
      @NonNull final ImageButton menuButton, @NonNull final TextView nameText,
      @NonNull final TextView emailText, @NonNull final Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.menuButton = menuButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseLayoutProfileBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that after a break it holds the missing view's id.
    int id;
    missingId: {
      id = R.id.profile_image;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.content_layout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.menu_button;
      final ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.profile_name_text;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.profile_email_text;
      final TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      // This is the last lookup; if it and all before it succeed, the block returns, so the code
      // after the block runs only after a break.
      id = R.id.profile_action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new LicenseLayoutProfileBinding((ConstraintLayout) rootView, avatarImage, contentLayout, menuButton, nameText, emailText, actionButton);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example the
    // name of profile_action_button when only that view is absent.
    final String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

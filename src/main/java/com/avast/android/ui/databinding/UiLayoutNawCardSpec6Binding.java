/*
 * View binding for layout ui_layout_naw_card_spec6, holding the views of CardSpec6: the clickable
 * card, its icon, title, subtitle and left button. inflate inflates the layout, adds it to the
 * parent when asked, and binds it; bind looks each view up by id and names the first missing one
 * in a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.avast.android.ui.R;

public final class UiLayoutNawCardSpec6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView nawNotificationSpec6Cdv;

  @NonNull
  public final ImageView nawNotificationSpec6Icon;

  @NonNull
  public final TextView nawNotificationSpec6Subtitle;

  @NonNull
  public final TextView nawNotificationSpec6Title;

  @NonNull
  public final MaterialButton nawSpec6BtLeft;

  private UiLayoutNawCardSpec6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView nawNotificationSpec6Cdv,
      @NonNull ImageView nawNotificationSpec6Icon,
      @NonNull TextView nawNotificationSpec6Subtitle,
      @NonNull TextView nawNotificationSpec6Title,
      @NonNull MaterialButton nawSpec6BtLeft) {
    this.rootView = rootView;
    this.nawNotificationSpec6Cdv = nawNotificationSpec6Cdv;
    this.nawNotificationSpec6Icon = nawNotificationSpec6Icon;
    this.nawNotificationSpec6Subtitle = nawNotificationSpec6Subtitle;
    this.nawNotificationSpec6Title = nawNotificationSpec6Title;
    this.nawSpec6BtLeft = nawSpec6BtLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutNawCardSpec6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutNawCardSpec6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_naw_card_spec6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutNawCardSpec6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.naw_notification_spec6_cdv;
      MaterialCardView nawNotificationSpec6Cdv = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec6Cdv == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec6_icon;
      ImageView nawNotificationSpec6Icon = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec6Icon == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec6_subtitle;
      TextView nawNotificationSpec6Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec6Subtitle == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec6_title;
      TextView nawNotificationSpec6Title = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec6Title == null) {
        break missingId;
      }

      id = R.id.naw_spec6_bt_left;
      MaterialButton nawSpec6BtLeft = ViewBindings.findChildViewById(rootView, id);
      if (nawSpec6BtLeft == null) {
        break missingId;
      }

      return new UiLayoutNawCardSpec6Binding((ConstraintLayout) rootView, nawNotificationSpec6Cdv,
          nawNotificationSpec6Icon, nawNotificationSpec6Subtitle, nawNotificationSpec6Title,
          nawSpec6BtLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

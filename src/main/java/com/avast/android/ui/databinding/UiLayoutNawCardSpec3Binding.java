/*
 * View binding for layout ui_layout_naw_card_spec3, holding the views of CardSpec3: title,
 * description, the two buttons and the start block and triangle that carry the shadow. inflate
 * inflates the layout, adds it to the parent when asked, and binds it; bind looks each view up by
 * id and names the first missing one in a NullPointerException.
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

import com.avast.android.ui.R;

public final class UiLayoutNawCardSpec3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nawNotificationSecondryBtn;

  @NonNull
  public final MaterialButton nawNotificationSpec3Btn;

  @NonNull
  public final TextView nawNotificationSpec3Description;

  @NonNull
  public final View nawNotificationSpec3Start;

  @NonNull
  public final TextView nawNotificationSpec3Title;

  @NonNull
  public final ImageView nawNotificationSpec3Triangle;

  private UiLayoutNawCardSpec3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nawNotificationSecondryBtn,
      @NonNull MaterialButton nawNotificationSpec3Btn,
      @NonNull TextView nawNotificationSpec3Description,
      @NonNull View nawNotificationSpec3Start,
      @NonNull TextView nawNotificationSpec3Title,
      @NonNull ImageView nawNotificationSpec3Triangle) {
    this.rootView = rootView;
    this.nawNotificationSecondryBtn = nawNotificationSecondryBtn;
    this.nawNotificationSpec3Btn = nawNotificationSpec3Btn;
    this.nawNotificationSpec3Description = nawNotificationSpec3Description;
    this.nawNotificationSpec3Start = nawNotificationSpec3Start;
    this.nawNotificationSpec3Title = nawNotificationSpec3Title;
    this.nawNotificationSpec3Triangle = nawNotificationSpec3Triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutNawCardSpec3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutNawCardSpec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_naw_card_spec3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutNawCardSpec3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.naw_notification_secondry_btn;
      MaterialButton nawNotificationSecondryBtn = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSecondryBtn == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec3_btn;
      MaterialButton nawNotificationSpec3Btn = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec3Btn == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec3_description;
      TextView nawNotificationSpec3Description = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec3Description == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec3_start;
      View nawNotificationSpec3Start = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec3Start == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec3_title;
      TextView nawNotificationSpec3Title = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec3Title == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec3_triangle;
      ImageView nawNotificationSpec3Triangle = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec3Triangle == null) {
        break missingId;
      }

      return new UiLayoutNawCardSpec3Binding((ConstraintLayout) rootView,
          nawNotificationSecondryBtn, nawNotificationSpec3Btn, nawNotificationSpec3Description,
          nawNotificationSpec3Start, nawNotificationSpec3Title, nawNotificationSpec3Triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

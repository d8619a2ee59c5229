/*
 * View binding for layout ui_layout_naw_card_spec5, holding the views of CardSpec5: title,
 * description and the primary and secondary buttons. inflate inflates the layout, adds it to the
 * parent when asked, and binds it; bind looks each view up by id and names the first missing one
 * in a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.avast.android.ui.R;

public final class UiLayoutNawCardSpec5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nawNotificationSpec5BtnPrimary;

  @NonNull
  public final MaterialButton nawNotificationSpec5BtnSecondary;

  @NonNull
  public final TextView nawNotificationSpec5Description;

  @NonNull
  public final TextView nawNotificationSpec5Title;

  private UiLayoutNawCardSpec5Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nawNotificationSpec5BtnPrimary,
      @NonNull MaterialButton nawNotificationSpec5BtnSecondary,
      @NonNull TextView nawNotificationSpec5Description,
      @NonNull TextView nawNotificationSpec5Title) {
    this.rootView = rootView;
    this.nawNotificationSpec5BtnPrimary = nawNotificationSpec5BtnPrimary;
    this.nawNotificationSpec5BtnSecondary = nawNotificationSpec5BtnSecondary;
    this.nawNotificationSpec5Description = nawNotificationSpec5Description;
    this.nawNotificationSpec5Title = nawNotificationSpec5Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutNawCardSpec5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutNawCardSpec5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_naw_card_spec5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutNawCardSpec5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.naw_notification_spec5_btn_primary;
      MaterialButton nawNotificationSpec5BtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec5BtnPrimary == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec5_btn_secondary;
      MaterialButton nawNotificationSpec5BtnSecondary =
          ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec5BtnSecondary == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec5_description;
      TextView nawNotificationSpec5Description = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec5Description == null) {
        break missingId;
      }

      id = R.id.naw_notification_spec5_title;
      TextView nawNotificationSpec5Title = ViewBindings.findChildViewById(rootView, id);
      if (nawNotificationSpec5Title == null) {
        break missingId;
      }

      return new UiLayoutNawCardSpec5Binding((ConstraintLayout) rootView,
          nawNotificationSpec5BtnPrimary, nawNotificationSpec5BtnSecondary,
          nawNotificationSpec5Description, nawNotificationSpec5Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for layout ui_layout_naw_tile_spec1, holding the views of TileSpec1: icon, title
 * with its icon, subtitle, action text and action icon. inflate inflates the layout, adds it to
 * the parent when asked, and binds it; bind looks each view up by id and names the first missing
 * one in a NullPointerException.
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

import com.avast.android.ui.R;

public final class UiLayoutNawTileSpec1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  private UiLayoutNawTileSpec1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon,
      @NonNull TextView actionText,
      @NonNull ImageView icon,
      @NonNull TextView subtitle,
      @NonNull TextView title,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutNawTileSpec1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutNawTileSpec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_naw_tile_spec1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutNawTileSpec1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new UiLayoutNawTileSpec1Binding((ConstraintLayout) rootView, actionIcon, actionText,
          icon, subtitle, title, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

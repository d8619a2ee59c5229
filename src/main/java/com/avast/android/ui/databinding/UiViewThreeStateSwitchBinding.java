/*
 * View binding for layout ui_view_three_state_switch, holding the views of ThreeStateSwitchView:
 * the switch container with its pulse and background images, the thumb parts and the two texts in
 * their container. inflate inflates the layout, adds it to the parent when asked, and binds it;
 * bind looks each view up by id and names the first missing one in a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.avast.android.ui.R;

public final class UiViewThreeStateSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pulseBackground;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView switchBackground;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final View thumbBackground;

  @NonNull
  public final FrameLayout thumbContainer;

  @NonNull
  public final ImageView thumbIcon;

  @NonNull
  public final CircularProgressIndicator thumbProgress;

  private UiViewThreeStateSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pulseBackground,
      @NonNull TextView secondaryText,
      @NonNull ImageView switchBackground,
      @NonNull FrameLayout switchContainer,
      @NonNull TextView text,
      @NonNull LinearLayout textContainer,
      @NonNull View thumbBackground,
      @NonNull FrameLayout thumbContainer,
      @NonNull ImageView thumbIcon,
      @NonNull CircularProgressIndicator thumbProgress) {
    this.rootView = rootView;
    this.pulseBackground = pulseBackground;
    this.secondaryText = secondaryText;
    this.switchBackground = switchBackground;
    this.switchContainer = switchContainer;
    this.text = text;
    this.textContainer = textContainer;
    this.thumbBackground = thumbBackground;
    this.thumbContainer = thumbContainer;
    this.thumbIcon = thumbIcon;
    this.thumbProgress = thumbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewThreeStateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewThreeStateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_view_three_state_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewThreeStateSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulse_background;
      ImageView pulseBackground = ViewBindings.findChildViewById(rootView, id);
      if (pulseBackground == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.switch_background;
      ImageView switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.thumb_background;
      View thumbBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbBackground == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      FrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.thumb_progress;
      CircularProgressIndicator thumbProgress = ViewBindings.findChildViewById(rootView, id);
      if (thumbProgress == null) {
        break missingId;
      }

      return new UiViewThreeStateSwitchBinding((FrameLayout) rootView, pulseBackground,
          secondaryText, switchBackground, switchContainer, text, textContainer, thumbBackground,
          thumbContainer, thumbIcon, thumbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

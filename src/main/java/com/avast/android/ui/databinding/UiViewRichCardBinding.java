/*
 * View binding for layout ui_view_rich_card, holding the views of RichCard: image, title, subtitle
 * and close button. inflate inflates the layout, adds it to the parent when asked, and binds it;
 * bind looks each view up by id and names the first missing one in a NullPointerException.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;

public final class UiViewRichCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeIconButton;

  @NonNull
  public final ImageView richCardImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private UiViewRichCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeIconButton,
      @NonNull ImageView richCardImage,
      @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeIconButton = closeIconButton;
    this.richCardImage = richCardImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewRichCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewRichCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_view_rich_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewRichCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon_button;
      ImageButton closeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (closeIconButton == null) {
        break missingId;
      }

      id = R.id.rich_card_image;
      ImageView richCardImage = ViewBindings.findChildViewById(rootView, id);
      if (richCardImage == null) {
        break missingId;
      }

      id = R.id.rich_card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.rich_card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new UiViewRichCardBinding((LinearLayout) rootView, closeIconButton, richCardImage,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

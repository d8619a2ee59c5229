/*
 * Binds the card top layout: the image, the two frames, the text container and the title, subtitle
 * and value texts are looked up under a root view and held in final fields. inflate adds the
 * layout's views into the given parent and then binds against that parent, so the parent itself
 * becomes the root. bind checks each view in a fixed order and throws on the first one missing, so
 * a binding is either complete or never created.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class PartCardTopBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any view, including the parent handed to inflate, can
   * serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final MaterialTextView valueText;

  private PartCardTopBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull LinearLayout linearLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCardTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; on the first null the break skips to the throw, which
    // reports that id. If the title and value were both absent, only card_top_title would be
    // reported, as it is checked first.
    missingId: {
      id = R.id.card_top_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_top_frame_top;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.card_top_frame_bottom;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.card_top_text_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.card_top_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_top_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_top_value;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new PartCardTopBinding(rootView, imageView, topFrame, bottomFrame,
          linearLayout, titleText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PartCardTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so binding parent finds them
    // beneath it.
    inflater.inflate(R.layout.part_card_top, parent);
    return PartCardTopBinding.bind(parent);
  }
}

/*
 * Gives typed access to an ImageView and two MaterialTextViews inside a view whose root is an
 * ItemDetailRow. It has no inflate method, so bind works on an existing tree, finding each child
 * by id and throwing a NullPointerException naming the first one missing.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ItemDetailRow;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDetailRowBinding implements ViewBinding {
  @NonNull
  private final ItemDetailRow rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * subtitleText comes before titleText here, although bind finds the title first; the call below
   * passes them in this parameter order.
   */
  private ItemDetailRowBinding(@NonNull ItemDetailRow rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ItemDetailRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ϲ;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ʈ;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ᒯ;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be an ItemDetailRow for this cast to succeed, and the two same-typed texts
      // must stay in constructor order to land in the right fields.
      return new ItemDetailRowBinding((ItemDetailRow) rootView, icon, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

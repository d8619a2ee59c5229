/*
 * Binds a card that holds a title, an icon and a RecyclerView. Only bind is offered, so the card
 * has to be inflated elsewhere before this is called. The three children are all required and are
 * looked up in a fixed order: title, then icon, then recycler. The root must be a
 * MaterialCardView.
 */
package com.avast.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.R;
import com.google.android.material.card.MaterialCardView;

public final class UiCardListSpec4CardLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView textView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  private UiCardListSpec4CardLayoutBinding(MaterialCardView rootView,
      TextView textView, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Example: the title and icon are present, but no child has R.id.recycler. The third check
   * breaks out with id still set to that recycler id, and the NullPointerException that follows
   * names it.
   */
  public static UiCardListSpec4CardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are left to the
      // caller.
      return new UiCardListSpec4CardLayoutBinding((MaterialCardView) rootView, textView, imageView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

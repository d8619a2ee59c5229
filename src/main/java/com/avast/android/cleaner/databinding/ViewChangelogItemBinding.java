/*
 * Binds the view_changelog_item layout: a ConstraintLayout root holding a barrier, a frame, an
 * image, four text views and an included separator. inflate creates the root without attaching it
 * and passes it to bind. bind checks each child by ID in a fixed order, stops at the first absent
 * one and throws a NullPointerException with that resource name. The separator child is wrapped in
 * its own ViewSeparatorBinding, so its inner views are reached through separator rather than
 * directly. All fields are assigned once, in the private constructor.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewChangelogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final MaterialTextView primaryTextView;

  /**
   * Holds a nested binding rather than a view; its root is the child with ID
   * changelog_item_separator.
   */
  @NonNull
  public final ViewSeparatorBinding separator;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView itemTag;

  @NonNull
  public final MaterialTextView tertiaryTextView;

  private ViewChangelogItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout frameLayout, @NonNull ImageView itemImage,
      @NonNull MaterialTextView primaryTextView, @NonNull ViewSeparatorBinding separator,
      @NonNull MaterialTextView title, @NonNull MaterialTextView itemTag,
      @NonNull MaterialTextView tertiaryTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.frameLayout = frameLayout;
    this.itemImage = itemImage;
    this.primaryTextView = primaryTextView;
    this.separator = separator;
    this.title = title;
    this.itemTag = itemTag;
    this.tertiaryTextView = tertiaryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangelogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, and bind
    // must receive the layout root.
    View root = inflater.inflate(R.layout.view_changelog_item, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangelogItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.changelog_item_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.changelog_item_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.changelog_item_primary_text;
      MaterialTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.changelog_item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.changelog_item_secondary_text;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.changelog_item_tertiary_text;
      MaterialTextView tertiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextView == null) {
        break missingId;
      }

      id = R.id.changelog_item_separator;
      // Looked up as a plain View because the nested binding's bind decides how the separator's
      // children are read.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method and bypasses the
      // missingId message; the footer lookup below then never runs.
      ViewSeparatorBinding binding_separator = ViewSeparatorBinding.bind(separator);

      id = R.id.changelog_item_footer_text;
      MaterialTextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments follow
      // the constructor's order, not the lookup order; for example, tertiaryTextView is looked up
      // sixth but passed last.
      return new ViewChangelogItemBinding((ConstraintLayout) rootView, barrier, frameLayout,
          itemImage, primaryTextView, binding_separator, title, itemTag,
          tertiaryTextView);
    }
    // Names the first absent child in lookup order; with both the barrier and the footer missing,
    // the message names changelog_item_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_changelog_version_item layout, whose LinearLayout root contains a
 * ConstraintLayout, an image, a title, a subtitle and a RecyclerView. inflate produces an
 * unattached root, adds it to the parent on request and calls bind. bind looks the children up by
 * ID in order and throws a NullPointerException with the resource name of the first one missing.
 * The versionContainer field is the root itself, so the binding exposes that LinearLayout twice.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewChangelogVersionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout versionContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Only located here; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView titleView;

  private ViewChangelogVersionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout versionContainer,
      @NonNull ImageView imageView, @NonNull RecyclerView itemsRecycler,
      @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.versionContainer = versionContainer;
    this.imageView = imageView;
    this.itemsRecycler = itemsRecycler;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangelogVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs; receiving the
    // parent instead would point the cast and lookups at the wrong view.
    View root = inflater.inflate(R.layout.view_changelog_version_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangelogVersionItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which ID the error reports when several children are absent.
      id = R.id.changelog_version_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.changelog_version_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.changelog_version_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.changelog_version_subtitle;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.changelog_version_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout versionContainer = (LinearLayout) rootView;

      return new ViewChangelogVersionItemBinding((LinearLayout) rootView, constraintLayout, versionContainer, imageView, itemsRecycler, subtitleView, titleView);
    }
    // id still holds the ID whose lookup returned null; if the layout and image were found but the
    // title was not, it is changelog_version_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

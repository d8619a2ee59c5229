/*
 * Binds the item_legacy_secondary_storage_demo_storage layout, a LinearLayout holding an ImageView
 * and a MaterialTextView. bind looks up both children and only then casts the root, so it either
 * returns a complete binding or throws naming the first missing view; inflate creates the tree and
 * delegates to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLegacySecondaryStorageDemoStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID storage_icon; the field name does not match the layout ID.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found under ID storage_title.
   */
  @NonNull
  public final MaterialTextView title;

  private ItemLegacySecondaryStorageDemoStorageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegacySecondaryStorageDemoStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legacy_secondary_storage_demo_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegacySecondaryStorageDemoStorageBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the exception naming its ID.
    missingId: {
      id = R.id.storage_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.storage_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last here, after both lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemLegacySecondaryStorageDemoStorageBinding((LinearLayout) rootView, icon, title);
    }
    // When storage_icon is missing, id stays at R.id.storage_icon and storage_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

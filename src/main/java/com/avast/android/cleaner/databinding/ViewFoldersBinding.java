/*
 * View binding for layout view_folders.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.FolderItemView;
import com.google.android.material.button.MaterialButton;

/** Holds the views of layout view_folders that its screen uses. */
public final class ViewFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FolderItemView folder1;

  @NonNull
  public final FolderItemView folder2;

  @NonNull
  public final FolderItemView folder3;

  @NonNull
  public final LinearLayout list2;

  @NonNull
  public final FolderItemView folder4;

  @NonNull
  public final FolderItemView folder5;

  @NonNull
  public final FolderItemView folder6;

  @NonNull
  public final MaterialButton button;

  private ViewFoldersBinding(@NonNull LinearLayout rootView, @NonNull FolderItemView folder1, @NonNull FolderItemView folder2, @NonNull FolderItemView folder3, @NonNull LinearLayout list2, @NonNull FolderItemView folder4, @NonNull FolderItemView folder5, @NonNull FolderItemView folder6, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.folder1 = folder1;
    this.folder2 = folder2;
    this.folder3 = folder3;
    this.list2 = list2;
    this.folder4 = folder4;
    this.folder5 = folder5;
    this.folder6 = folder6;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoldersBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.folder1;
      FolderItemView folder1 = ViewBindings.findChildViewById(rootView, id);
      if (folder1 == null) {
        break missingId;
      }

      id = R.id.folder2;
      FolderItemView folder2 = ViewBindings.findChildViewById(rootView, id);
      if (folder2 == null) {
        break missingId;
      }

      id = R.id.folder3;
      FolderItemView folder3 = ViewBindings.findChildViewById(rootView, id);
      if (folder3 == null) {
        break missingId;
      }

      id = R.id.list2;
      LinearLayout list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.folder4;
      FolderItemView folder4 = ViewBindings.findChildViewById(rootView, id);
      if (folder4 == null) {
        break missingId;
      }

      id = R.id.folder5;
      FolderItemView folder5 = ViewBindings.findChildViewById(rootView, id);
      if (folder5 == null) {
        break missingId;
      }

      id = R.id.folder6;
      FolderItemView folder6 = ViewBindings.findChildViewById(rootView, id);
      if (folder6 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ViewFoldersBinding((LinearLayout) rootView, folder1, folder2, folder3, list2, folder4, folder5, folder6, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

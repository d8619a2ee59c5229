/*
 * View binding for layout view_filter_sidesheet_personal_home.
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

/** Holds the views of layout view_filter_sidesheet_personal_home that its screen uses. */
public final class ViewFilterSidesheetPersonalHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addShortcutContainer;

  private ViewFilterSidesheetPersonalHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addShortcutContainer) {
    this.rootView = rootView;
    this.addShortcutContainer = addShortcutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSidesheetPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSidesheetPersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_sidesheet_personal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSidesheetPersonalHomeBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.addShortcutContainer;
      LinearLayout addShortcutContainer = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutContainer == null) {
        break missingId;
      }

      return new ViewFilterSidesheetPersonalHomeBinding((LinearLayout) rootView, addShortcutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_main layout: a LinearLayout root with a mainActivityToolbar and a
 * FragmentContainerView. inflate builds the tree without attaching it, adds it to parent
 * separately when asked, and passes it to bind, which resolves both children by ID. A missing
 * child aborts with an exception, so a returned instance always holds both references.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar mainActivityToolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar mainActivityToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainActivityToolbar = mainActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      Toolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The mainActivityToolbar is looked up first but passed second, matching the constructor; reordering the
      // lookups only changes which ID is reported when both are absent.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, mainActivityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

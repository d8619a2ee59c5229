/*
 * Binds a layout rooted in a ScrollView to a single LinearLayout child, contentLayout. inflate
 * inflates detached, attaches the root to the parent only on request, and passes it to bind. With
 * only one required view, bind checks it directly and throws a NullPointerException naming the id
 * if it is absent, otherwise returning the binding.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ActivityDebugCollectionsRunnerBinding implements ViewBinding {
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final LinearLayout contentLayout;

   private ActivityDebugCollectionsRunnerBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout contentLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDebugCollectionsRunnerBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent with no attach: the root is returned unattached and without parent layout
      // params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugCollectionsRunnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layoutSeventh, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDebugCollectionsRunnerBinding bind(@NonNull View rootView) {
        int id = R.id.collections_content_layout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // A single lookup needs no labeled block; the throw uses the same message format as the
        // other bindings.
        if (contentLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ScrollView.
        return new ActivityDebugCollectionsRunnerBinding((ScrollView) rootView, contentLayout);
    }
}

/*
 * Binds a LinearLayout-rooted layout to a nested LinearLayout progressContainer and a ProgressBar.
 * The inflate overloads inflate without attaching, add the root to the parent when asked, and hand
 * off to bind. bind requires both children, checks the container first, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ActivityDebugAdviserBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout progressContainer;

   @NonNull
   public final ProgressBar progressBar;

   private ActivityDebugAdviserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout progressContainer, @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.progressContainer = progressContainer;
      this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDebugAdviserBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent means no parent layout params and no attaching.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugAdviserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_debug_adviser, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDebugAdviserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.adviser_progress_container;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Checked only after the container is found, so if both are missing the error names
      // adviser_progress_container.
      id = R.id.adviser_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDebugAdviserBinding((LinearLayout) rootView, progressContainer,
          progressBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

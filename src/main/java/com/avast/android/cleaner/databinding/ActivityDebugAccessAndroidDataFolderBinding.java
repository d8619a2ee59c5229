/*
 * Maps an inflated layout with a RelativeLayout root to its title MaterialTextView, two
 * MaterialButtons and a LinearLayout container. Both inflate overloads end in bind after inflating
 * without attaching; the one-argument form uses no parent at all. bind requires all four views,
 * looking them up in declaration order and throwing a NullPointerException with the resource name
 * of the first missing id. Unlike the action sheet bindings, container here is a real child found
 * by id, distinct from the root.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDebugAccessAndroidDataFolderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final LinearLayout container;

   private ActivityDebugAccessAndroidDataFolderBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView titleText, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.container = container;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDebugAccessAndroidDataFolderBinding inflate(
            @NonNull LayoutInflater inflater) {
      // With a null parent and attachToParent false, addView is never reached and the root is
      // inflated with no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugAccessAndroidDataFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to addView below so the returned view is always the inflated root;
      // passing attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.activity_debug_access_android_data_folder, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDebugAccessAndroidDataFolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.data_folder_title_text;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.data_folder_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.data_folder_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Looked up under the shared R.id.container name, so the root must contain a LinearLayout
      // child with that id or binding fails.
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityDebugAccessAndroidDataFolderBinding((RelativeLayout) rootView, titleText,
          firstButton, secondButton, container);
      }
      // Only reached via break, so id names the view that was absent, and getResourceName turns it
      // into the readable name in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

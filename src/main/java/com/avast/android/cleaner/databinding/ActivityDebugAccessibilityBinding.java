/*
 * Gives typed access to a LinearLayout-rooted layout holding one status TextView and five
 * MaterialButtons. inflate(inflater) forwards to the three-argument overload with no parent, which
 * inflates detached, attaches manually if requested, and calls bind. bind resolves the six
 * children in order; all must exist, and the first missing one ends the lookup with a
 * NullPointerException carrying that id's resource name. Because the fields are final and set only
 * by the private constructor, instances come solely from bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDebugAccessibilityBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final MaterialButton thirdButton;

   @NonNull
   public final MaterialButton fourthButton;

   @NonNull
   public final MaterialButton fifthButton;

   /**
    * Private, so bind is the only way to create an instance and every field is non-null by its
    * checks.
    */
   private ActivityDebugAccessibilityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView statusText, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
            @NonNull MaterialButton fourthButton, @NonNull MaterialButton fifthButton) {
      this.rootView = rootView;
      this.statusText = statusText;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDebugAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached even when a parent is given, so the parent supplies only layout params;
      // the returned root, never the parent, is what bind receives.
      View root = inflater.inflate(R.layout.activity_debug_accessibility, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDebugAccessibilityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.accessibility_status_text;
      // Any TextView subclass with this id passes the cast; a view of another type throws
      // ClassCastException instead of a NullPointerException.
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.accessibility_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.accessibility_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.accessibility_third_button;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.accessibility_fourth_button;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.accessibility_fifth_button;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The root itself is not checked by id; if it is not a LinearLayout this cast throws
      // ClassCastException.
      return new ActivityDebugAccessibilityBinding((LinearLayout) rootView, statusText, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton);
      }
      // When only accessibility_fifth_button is absent, the first five lookups succeed, id ends as
      // that id, and its resource name completes the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of an inflated layout whose root is a LinearLayout
 * containing four ActionSheetButton children. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, then passes it to bind. bind looks the buttons up by id in
 * a fixed order and builds the instance only when all four are found; the first missing one aborts
 * with a NullPointerException naming that id. No state is shared between instances, and container
 * is the root itself rather than a looked-up child.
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
import com.avast.android.cleaner.view.ActionSheetButton;

public final class ActionSheetMultipleAppActionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ActionSheetButton firstButton;

   @NonNull
   public final ActionSheetButton secondButton;

   @NonNull
   public final ActionSheetButton thirdButton;

   @NonNull
   public final ActionSheetButton fourthButton;

   /**
    * Always the same object as rootView, since bind casts the root into it instead of searching
    * for a child.
    */
   @NonNull
   public final LinearLayout container;

   private ActionSheetMultipleAppActionBinding(@NonNull LinearLayout rootView,
            @NonNull ActionSheetButton firstButton, @NonNull ActionSheetButton secondButton,
            @NonNull ActionSheetButton thirdButton, @NonNull ActionSheetButton fourthButton,
            @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.container = container;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActionSheetMultipleAppActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while attaching false lets the inflater build layout params from it; with
      // attachToParent true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.action_sheet_multiple_app_action, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActionSheetMultipleAppActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.app_action_first_button;
      ActionSheetButton firstButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.app_action_second_button;
      ActionSheetButton secondButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.app_action_third_button;
      ActionSheetButton thirdButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.app_action_fourth_button;
      ActionSheetButton fourthButton = (ActionSheetButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the constructor call repeats
      // the same cast.
      LinearLayout container = (LinearLayout) rootView;

      return new ActionSheetMultipleAppActionBinding((LinearLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, container);
      }
      // Reached only by a break, so id is the failed lookup: with the third button absent the
      // message ends with the full resource name of app_action_third_button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

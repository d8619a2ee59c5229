/*
 * Pairs the main action button with its progress circle for the progress button layout. inflate
 * attaches the layout to a non-null parent and binds that parent. bind requires both views by id
 * and returns the holder only when each is found; otherwise it throws with the missing id's
 * resource name.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.mainbutton.MainActionButton;
import com.avast.android.cleaner.view.progress.BaseProgressCircle;

public final class ViewMainProgressButtonBinding implements ViewBinding {
   private final View rootView;
   public final MainActionButton actionButton;
   public final BaseProgressCircle progressCircle;

   private ViewMainProgressButtonBinding(
      View rootView, MainActionButton actionButton, BaseProgressCircle progressCircle
   ) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.progressCircle = progressCircle;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Both views must be present and of the declared classes. A view with a matching id but another
    * type fails with ClassCastException at the cast, not with the missing-view error.
    */
   public static ViewMainProgressButtonBinding bind(View rootView) {
      int id = R.id.main_progress_button_action_button;
      MainActionButton actionButton = (MainActionButton)ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
         id = R.id.main_progress_button_progress_circle;
         BaseProgressCircle progressCircle = (BaseProgressCircle)ViewBindings.findChildViewById(rootView, id);
         if (progressCircle != null) {
            return new ViewMainProgressButtonBinding(rootView, actionButton, progressCircle);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ViewMainProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.view_main_progress_button, parent);
         // Returns a binding whose getRoot is the parent passed in.
         return bind(parent);
      }
   }
}

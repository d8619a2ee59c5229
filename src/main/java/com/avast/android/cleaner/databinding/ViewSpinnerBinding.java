/*
 * Binds the spinner layout, a LinearLayout root holding a spinner and an image. inflate creates
 * the root, optionally adds it to parent, and binds it. bind requires both children by id and
 * otherwise throws with the missing id's name.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ViewSpinnerBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout layout;
   public final AppCompatSpinner spinner;
   public final ImageView image;

   private ViewSpinnerBinding(
      LinearLayout rootView,
      LinearLayout layout,
      AppCompatSpinner spinner,
      ImageView image
   ) {
      this.rootView = rootView;
      this.layout = layout;
      this.spinner = spinner;
      this.image = image;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    * before any lookup runs.
    */
   public static ViewSpinnerBinding bind(View rootView) {
      // The root itself is also exposed as the layout field.
      LinearLayout layout = (LinearLayout)rootView;
      int id = R.id.spinner_spinner;
      AppCompatSpinner spinner = (AppCompatSpinner)ViewBindings.findChildViewById(rootView, id);
      if (spinner != null) {
         id = R.id.spinner_image;
         ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (image != null) {
            return new ViewSpinnerBinding(layout, layout, spinner, image);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * With attachToParent true, parent must be non-null because addView is called on it.
    */
   public static ViewSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_spinner, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Returns a binding on the new root, never on parent.
      return bind(root);
   }
}

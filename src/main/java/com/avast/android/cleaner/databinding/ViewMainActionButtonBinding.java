/*
 * Gives typed access to the two text views of the main action button layout. inflate places the
 * layout into a required parent and binds that parent. bind looks up both texts by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewMainActionButtonBinding implements ViewBinding {
   private final View rootView;
   public final MaterialTextView mainActionButtonText;
   public final MaterialTextView mainActionButtonSecondText;

   private ViewMainActionButtonBinding(View rootView, MaterialTextView mainActionButtonText, MaterialTextView mainActionButtonSecondText) {
      this.rootView = rootView;
      this.mainActionButtonText = mainActionButtonText;
      this.mainActionButtonSecondText = mainActionButtonSecondText;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * id tracks the lookup in progress. If the first text is missing, the message names
    * R.id.main_action_button_first_text and the second text is never searched for.
    */
   public static ViewMainActionButtonBinding bind(View rootView) {
      int id = R.id.main_action_button_first_text;
      MaterialTextView mainActionButtonText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
      if (mainActionButtonText != null) {
         id = R.id.main_action_button_second_text;
         MaterialTextView mainActionButtonSecondText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
         if (mainActionButtonSecondText != null) {
            return new ViewMainActionButtonBinding(rootView, mainActionButtonText, mainActionButtonSecondText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ViewMainActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The views are attached to parent here, so the binding's root is parent itself.
         inflater.inflate(R.layout.view_main_action_button, parent);
         return bind(parent);
      }
   }
}

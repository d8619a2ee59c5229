/*
 * Holds the three text views of the optimizer setting detail layout. inflate adds the layout into
 * a required parent and binds that parent. bind finds the texts by id in the order first, second,
 * third and builds the holder only if all three exist.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewOptimizerSettingDetailBinding implements ViewBinding {
   private final View rootView;
   public final MaterialTextView firstText;
   public final MaterialTextView secondText;
   public final MaterialTextView thirdText;

   private ViewOptimizerSettingDetailBinding(
      View rootView,
      MaterialTextView firstText,
      MaterialTextView secondText,
      MaterialTextView thirdText
   ) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Each nested check guards the next lookup, and id keeps the last id tried. For example, if the
    * first text is present and the second is missing, id ends as
    * R.id.optimizer_setting_detail_second_text and the third text is never looked up.
    */
   public static ViewOptimizerSettingDetailBinding bind(View rootView) {
      int id = R.id.optimizer_setting_detail_first_text;
      MaterialTextView firstText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
         id = R.id.optimizer_setting_detail_second_text;
         MaterialTextView secondText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
         if (secondText != null) {
            id = R.id.optimizer_setting_detail_third_text;
            MaterialTextView thirdText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
            if (thirdText != null) {
               return new ViewOptimizerSettingDetailBinding(rootView, firstText, secondText, thirdText);
            }
         }
      }

      // Reached only after a failed lookup; the resource name of that id goes into the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ViewOptimizerSettingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.view_optimizer_setting_detail, parent);
         return bind(parent);
      }
   }
}

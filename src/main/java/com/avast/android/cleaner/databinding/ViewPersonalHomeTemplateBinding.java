/*
 * Exposes the two images, the text and the two linear layouts of the personal home template layout
 * as typed fields. inflate attaches the layout to a required parent and binds that parent. bind
 * then looks up five children by id in a fixed order. It returns a holder only when all are
 * present and otherwise throws a NullPointerException naming the first missing id.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPersonalHomeTemplateBinding implements ViewBinding {

  @NonNull
  public final LinearLayout templates;
   private final View rootView;
   public final ImageView firstImage;
   public final LinearLayout firstLayout;
   public final ImageView secondImage;
   public final MaterialTextView text;
   public final LinearLayout secondLayout;

   /**
    * The parameters are positional and include two ImageViews and two LinearLayouts. Swapping
    * arguments of the same type in bind would compile but bind the wrong views.
    */
   private ViewPersonalHomeTemplateBinding(
      View rootView,
      ImageView firstImage,
      LinearLayout firstLayout,
      ImageView secondImage,
      MaterialTextView text,
      LinearLayout secondLayout
   ) {
      this.rootView = rootView;
      this.firstImage = firstImage;
      this.firstLayout = firstLayout;
      this.secondImage = secondImage;
      this.text = text;
      this.secondLayout = secondLayout;
    this.templates = rootView.findViewById(R.id.templates);
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Lookup order is first image, first layout, second image, text, second layout. If the first
    * three succeed and the text is missing, id ends as R.id.personal_home_template_text and that
    * name is reported.
    */
   public static ViewPersonalHomeTemplateBinding bind(View rootView) {
      int id = R.id.personal_home_template_first_image;
      ImageView firstImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (firstImage != null) {
         id = R.id.personal_home_template_first_layout;
         LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (firstLayout != null) {
            id = R.id.personal_home_template_second_image;
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
               id = R.id.personal_home_template_text;
               MaterialTextView text = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
               if (text != null) {
                  id = R.id.personal_home_template_second_layout;
                  LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (secondLayout != null) {
                     return new ViewPersonalHomeTemplateBinding(rootView, firstImage, firstLayout, secondImage, text, secondLayout);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Throws when parent is null; otherwise the parent itself becomes the binding's root.
    */
   public static ViewPersonalHomeTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.view_personal_home_template, parent);
         return bind(parent);
      }
   }
}

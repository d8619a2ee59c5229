/*
 * Holds the two images of the smiley layout. inflate adds the layout to a required parent and
 * binds that parent. bind looks up both images by id and throws a NullPointerException with the
 * resource name of the first one that is absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;

public final class ViewSmileyBinding implements ViewBinding {
   private final View rootView;
   public final ImageView checkmark;
   public final ImageView secondImage;

   private ViewSmileyBinding(View rootView, ImageView checkmark, ImageView secondImage) {
      this.rootView = rootView;
      this.checkmark = checkmark;
      this.secondImage = secondImage;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Example: if R.id.smiley_first_image is found but R.id.smiley_second_image is not, id still
    * holds the second id when the checks fall through, and that name is reported.
    */
   public static ViewSmileyBinding bind(View rootView) {
      int id = R.id.smiley_first_image;
      ImageView checkmark = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (checkmark != null) {
         id = R.id.smiley_second_image;
         ImageView secondImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (secondImage != null) {
            return new ViewSmileyBinding(rootView, checkmark, secondImage);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ViewSmileyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.view_smiley, parent);
         return bind(parent);
      }
   }
}

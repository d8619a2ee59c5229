/*
 * Binds the photo analysis layout, whose top view is a ConstraintLayout, to typed fields: four
 * image containers, a Flow helper, a frame, an info item and a text. inflate works differently
 * from the parent-attaching bindings. It creates the layout as its own root view, optionally adds
 * that root to parent, and binds the new root. bind searches beneath the root for each id in turn
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.ImagesContainerView;
import com.avast.android.cleaner.view.InfoItemView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPhotoAnalysisBinding implements ViewBinding {

  @NonNull
  public final ImagesContainerView similarPhotos;

  @NonNull
  public final ImagesContainerView badPhotos;

  @NonNull
  public final FrameLayout header;
   /**
    * Typed as ConstraintLayout so that getRoot returns it without callers casting. bind enforces
    * the type by casting the view it receives.
    */
   private final ConstraintLayout rootView;
   public final ImagesContainerView firstImagesContainer;
   public final Flow flow;
   public final FrameLayout frameLayout;
   public final InfoItemView infoItem;
   public final ImagesContainerView secondImagesContainer;
   public final MaterialTextView text;
   public final ImagesContainerView thirdImagesContainer;
   public final ImagesContainerView fourthImagesContainer;

   /**
    * The four ImagesContainerView parameters are positional, so their order must match the fields
    * they feed.
    */
   private ViewPhotoAnalysisBinding(
      ConstraintLayout rootView,
      ImagesContainerView firstImagesContainer,
      Flow flow,
      FrameLayout frameLayout,
      InfoItemView infoItem,
      ImagesContainerView secondImagesContainer,
      MaterialTextView text,
      ImagesContainerView thirdImagesContainer,
      ImagesContainerView fourthImagesContainer
   ) {
      this.rootView = rootView;
      this.firstImagesContainer = firstImagesContainer;
      this.flow = flow;
      this.frameLayout = frameLayout;
      this.infoItem = infoItem;
      this.secondImagesContainer = secondImagesContainer;
      this.text = text;
      this.thirdImagesContainer = thirdImagesContainer;
      this.fourthImagesContainer = fourthImagesContainer;
    this.similarPhotos = rootView.findViewById(R.id.similarPhotos);
    this.badPhotos = rootView.findViewById(R.id.badPhotos);
    this.header = rootView.findViewById(R.id.header);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * If rootView is not a ConstraintLayout, the cast at construction throws ClassCastException.
    * That happens only after all eight lookups have succeeded.
    */
   public static ViewPhotoAnalysisBinding bind(View rootView) {
      int id = R.id.photo_analysis_first_images_container;
      ImagesContainerView firstImagesContainer = (ImagesContainerView)ViewBindings.findChildViewById(rootView, id);
      if (firstImagesContainer != null) {
         id = R.id.photo_analysis_flow;
         // Flow is looked up like any other view; a missing helper stops binding just as a missing
         // visible view would.
         Flow flow = (Flow)ViewBindings.findChildViewById(rootView, id);
         if (flow != null) {
            id = R.id.photo_analysis_frame_layout;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
               id = R.id.photo_analysis_info_item;
               InfoItemView infoItem = (InfoItemView)ViewBindings.findChildViewById(rootView, id);
               if (infoItem != null) {
                  id = R.id.photo_analysis_second_images_container;
                  ImagesContainerView secondImagesContainer = (ImagesContainerView)ViewBindings.findChildViewById(rootView, id);
                  if (secondImagesContainer != null) {
                     id = R.id.photo_analysis_text;
                     MaterialTextView text = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                     if (text != null) {
                        id = R.id.photo_analysis_third_images_container;
                        ImagesContainerView thirdImagesContainer = (ImagesContainerView)ViewBindings.findChildViewById(rootView, id);
                        if (thirdImagesContainer != null) {
                           id = R.id.photo_analysis_fourth_images_container;
                           ImagesContainerView fourthImagesContainer = (ImagesContainerView)ViewBindings.findChildViewById(rootView, id);
                           if (fourthImagesContainer != null) {
                              return new ViewPhotoAnalysisBinding((ConstraintLayout)rootView, firstImagesContainer, flow, frameLayout, infoItem,
                                 secondImagesContainer, text, thirdImagesContainer, fourthImagesContainer);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * parent may be null only when attachToParent is false. With attachToParent true, addView is
    * called on parent and a null parent throws there.
    */
   public static ViewPhotoAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from parent
      // without adding the view. Attaching then stays under this method's control.
      View root = inflater.inflate(R.layout.view_photo_analysis, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Binds the inflated root in both cases, so getRoot returns the layout's own top view and
      // never parent.
      return bind(root);
   }
}

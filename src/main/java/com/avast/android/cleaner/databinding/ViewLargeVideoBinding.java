/*
 * Binds the views of the large video layout to typed fields, so callers can reach them without
 * repeated lookups. inflate adds the layout's views into a required parent and then hands that
 * parent to bind. bind looks up nineteen child views by id in a fixed order and builds the holder
 * only when every one is present. The first id that cannot be found is reported by name in a
 * NullPointerException, so the layout must keep the same ids and view types as this class. getRoot
 * returns whatever view bind was given, which after inflate is the parent itself.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.InfoBubbleView;
import com.avast.android.cleaner.view.InfoItemView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewLargeVideoBinding implements ViewBinding {

  @NonNull
  public final ImageView thumbUp;
   /**
    * Holds the view that was passed to bind. On the inflate path this is the caller's parent, so
    * getRoot returns that parent rather than a fresh top-level view.
    */
   private final View rootView;
   /**
    * Every public field here is final and set once by the constructor. All of them are non-null,
    * because any lookup that comes back null ends bind before the object is built.
    */
   public final ImageView firstVideoThumbnail;
   public final ImageView secondVideoThumbnail;
   public final InfoItemView largeVideoTitleLayout;
   public final InfoItemView largeVideoEmptyTitleLayout;
   public final MaterialTextView firstText;
   public final MaterialTextView secondText;
   public final ConstraintLayout firstLayout;
   public final MaterialTextView thirdText;
   public final MaterialTextView fourthText;
   public final ConstraintLayout secondLayout;
   public final MaterialTextView fifthText;
   public final ImageView thirdVideoThumbnail;
   public final ImageView fourthImage;
   public final ImageView fifthImage;
   public final ImageView sixthImage;
   public final ImageView seventhImage;
   public final LinearLayout linearLayout;
   public final InfoBubbleView videoEmptyBubble;
   public final ConstraintLayout thirdLayout;

   /**
    * Private, so instances come only from bind, which has already checked each view. The
    * parameters are positional and several share a type (seven ImageViews, five MaterialTextViews,
    * three ConstraintLayouts). Reordering the arguments in bind would still compile but would wire
    * the wrong views to the fields.
    */
   private ViewLargeVideoBinding(
      View rootView,
      ImageView firstVideoThumbnail,
      ImageView secondVideoThumbnail,
      InfoItemView largeVideoTitleLayout,
      InfoItemView largeVideoEmptyTitleLayout,
      MaterialTextView firstText,
      MaterialTextView secondText,
      ConstraintLayout firstLayout,
      MaterialTextView thirdText,
      MaterialTextView fourthText,
      ConstraintLayout secondLayout,
      MaterialTextView fifthText,
      ImageView thirdVideoThumbnail,
      ImageView fourthImage,
      ImageView fifthImage,
      ImageView sixthImage,
      ImageView seventhImage,
      LinearLayout linearLayout,
      InfoBubbleView videoEmptyBubble,
      ConstraintLayout thirdLayout
   ) {
      this.rootView = rootView;
      this.firstVideoThumbnail = firstVideoThumbnail;
      this.secondVideoThumbnail = secondVideoThumbnail;
      this.largeVideoTitleLayout = largeVideoTitleLayout;
      this.largeVideoEmptyTitleLayout = largeVideoEmptyTitleLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.firstLayout = firstLayout;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.secondLayout = secondLayout;
      this.fifthText = fifthText;
      this.thirdVideoThumbnail = thirdVideoThumbnail;
      this.fourthImage = fourthImage;
      this.fifthImage = fifthImage;
      this.sixthImage = sixthImage;
      this.seventhImage = seventhImage;
      this.linearLayout = linearLayout;
      this.videoEmptyBubble = videoEmptyBubble;
      this.thirdLayout = thirdLayout;
    this.thumbUp = rootView.findViewById(R.id.thumbUp);
   }

   /**
    * Returns the view bind received, unchanged and typed only as View.
    */
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Resolves each required child in turn, with one nested null check per view, so the search
    * stops at the first absent id. The local id is reassigned just before every lookup, which
    * tells the code after the nesting exactly which view was missing.
    */
   public static ViewLargeVideoBinding bind(View rootView) {
      int id = R.id.large_video_first_image;
      // findChildViewById searches beneath rootView for the id. If a view with this id exists but
      // has another class, the cast throws ClassCastException instead of the missing-view error
      // below.
      ImageView firstVideoThumbnail = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (firstVideoThumbnail != null) {
         id = R.id.large_video_second_image;
         ImageView secondVideoThumbnail = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (secondVideoThumbnail != null) {
            id = R.id.large_video_first_info_item;
            InfoItemView largeVideoTitleLayout = (InfoItemView)ViewBindings.findChildViewById(rootView, id);
            if (largeVideoTitleLayout != null) {
               id = R.id.large_video_second_info_item;
               InfoItemView largeVideoEmptyTitleLayout = (InfoItemView)ViewBindings.findChildViewById(rootView, id);
               // Example: if the first three lookups succeed and this one returns null, id still
               // holds R.id.large_video_second_info_item. Every remaining branch is skipped, and
               // the exception below names that id.
               if (largeVideoEmptyTitleLayout != null) {
                  id = R.id.large_video_first_text;
                  MaterialTextView firstText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                  if (firstText != null) {
                     id = R.id.large_video_second_text;
                     MaterialTextView secondText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                     if (secondText != null) {
                        id = R.id.large_video_first_layout;
                        ConstraintLayout firstLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                           id = R.id.large_video_third_text;
                           MaterialTextView thirdText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                           if (thirdText != null) {
                              id = R.id.large_video_fourth_text;
                              MaterialTextView fourthText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                              if (fourthText != null) {
                                 id = R.id.large_video_second_layout;
                                 ConstraintLayout secondLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (secondLayout != null) {
                                    id = R.id.large_video_fifth_text;
                                    MaterialTextView fifthText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                                    if (fifthText != null) {
                                       id = R.id.large_video_third_image;
                                       ImageView thirdVideoThumbnail = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (thirdVideoThumbnail != null) {
                                          id = R.id.large_video_fourth_image;
                                          ImageView fourthImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          if (fourthImage != null) {
                                             id = R.id.large_video_fifth_image;
                                             ImageView fifthImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                             if (fifthImage != null) {
                                                id = R.id.large_video_sixth_image;
                                                ImageView sixthImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (sixthImage != null) {
                                                   id = R.id.large_video_seventh_image;
                                                   ImageView seventhImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                   if (seventhImage != null) {
                                                      id = R.id.large_video_linear_layout;
                                                      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (linearLayout != null) {
                                                         id = R.id.large_video_info_bubble;
                                                         InfoBubbleView videoEmptyBubble = (InfoBubbleView)ViewBindings.findChildViewById(rootView, id);
                                                         if (videoEmptyBubble != null) {
                                                            id = R.id.large_video_third_layout;
                                                            ConstraintLayout thirdLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                            // True only when all nineteen lookups, including
                                                            // this one, returned non-null. This is the single
                                                            // path that returns a binding.
                                                            if (thirdLayout != null) {
                                                               return new ViewLargeVideoBinding(
                                                                  rootView,
                                                                  firstVideoThumbnail,
                                                                  secondVideoThumbnail,
                                                                  largeVideoTitleLayout,
                                                                  largeVideoEmptyTitleLayout,
                                                                  firstText,
                                                                  secondText,
                                                                  firstLayout,
                                                                  thirdText,
                                                                  fourthText,
                                                                  secondLayout,
                                                                  fifthText,
                                                                  thirdVideoThumbnail,
                                                                  fourthImage,
                                                                  fifthImage,
                                                                  sixthImage,
                                                                  seventhImage,
                                                                  linearLayout,
                                                                  videoEmptyBubble,
                                                                  thirdLayout
                                                               );
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Control falls out of the nesting only when a lookup failed, and id is the one that failed.
      // getResourceName turns it into its package:type/name form, so the message identifies the
      // view by name rather than by an integer.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is thrown as a NullPointerException, so callers see the same type as an
      // ordinary null dereference. No binding object exists at this point.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates into the given parent and then binds that parent, so the parent becomes the
    * binding's root. There is no attachToParent flag, because the views are always added to
    * parent.
    */
   public static ViewLargeVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // A null parent is rejected up front, because the views need somewhere to be added and bind
      // needs a root to search.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The two-argument inflate attaches the inflated views to parent. Calling this twice on
         // the same parent adds a second set of views.
         inflater.inflate(R.layout.view_large_video, parent);
         // Binding the parent keeps the lookups rooted where the views were placed. Any other
         // children of parent that carry matching ids are searched as well.
         return bind(parent);
      }
   }
}

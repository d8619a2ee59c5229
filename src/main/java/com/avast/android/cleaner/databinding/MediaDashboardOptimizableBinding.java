/*
 * Binds a dashboard section whose views are inflated straight into a container the caller
 * supplies, not under a root of their own. inflate requires a non-null parent, inflates into it,
 * then calls bind on that parent, so rootView and getRoot are the parent itself, typed as plain
 * View. bind resolves seventeen required children in a fixed order. It either returns a binding
 * that holds all of them or throws a NullPointerException naming the first id it could not find.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.InfoBubbleView;
import com.avast.android.cleaner.view.InfoItemView;
import com.google.android.material.textview.MaterialTextView;

public final class MediaDashboardOptimizableBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind. It is typed View
   * because the root is the caller's container, not a view of a type this layout defines.
   */
  private final View rootView;

  public final InfoBubbleView firstBubble;

  public final InfoBubbleView secondBubble;

  public final CardView firstCard;

  public final CardView secondCard;

  public final ConstraintLayout firstLayout;

  public final Guideline firstGuideline;

  public final ImageView imgBig;

  public final ImageView secondImage;

  public final ImageView imgSmall;

  public final InfoItemView infoItem;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  public final View divider;

  public final ConstraintLayout secondLayout;

  public final Guideline secondGuideline;

  public final LinearLayout linearLayout;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  /**
   * Parameters follow the same order as the lookups in bind. Pairs of the same type, such as
   * firstText and secondText, compile even if swapped, so keep the order aligned when editing.
   */
  private MediaDashboardOptimizableBinding(View rootView,
      InfoBubbleView firstBubble, InfoBubbleView secondBubble,
      CardView firstCard, CardView secondCard,
      ConstraintLayout firstLayout, Guideline firstGuideline,
      ImageView imgBig, ImageView secondImage,
      ImageView imgSmall, InfoItemView infoItem, View divider,
      ConstraintLayout secondLayout, Guideline secondGuideline,
      LinearLayout linearLayout, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText) {
    this.rootView = rootView;
    this.firstBubble = firstBubble;
    this.secondBubble = secondBubble;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstLayout = firstLayout;
    this.firstGuideline = firstGuideline;
    this.imgBig = imgBig;
    this.secondImage = secondImage;
    this.imgSmall = imgSmall;
    this.infoItem = infoItem;
    this.divider = divider;
    this.secondLayout = secondLayout;
    this.secondGuideline = secondGuideline;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediaDashboardOptimizableBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the layout is attached directly to parent and parent then becomes
    // the binding root, so there is no detached path to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent, and its return value is not
    // needed. Calling this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.media_dashboard_optimizable, parent);
    // Binding the parent works because each lookup searches within the view it is given, where the
    // children were just added.
    return bind(parent);
  }

  public static MediaDashboardOptimizableBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // Order matters only for the message. With first_bubble present and both second_bubble and
    // divider missing, the break leaves id at R.id.second_bubble, so that name is reported.
    missingId: {
      id = R.id.first_bubble;
      InfoBubbleView firstBubble = ViewBindings.findChildViewById(rootView, id);
      if (firstBubble == null) {
        break missingId;
      }
      id = R.id.second_bubble;
      InfoBubbleView secondBubble = ViewBindings.findChildViewById(rootView, id);
      if (secondBubble == null) {
        break missingId;
      }
      id = R.id.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }
      id = R.id.first_image;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.third_image;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }
      id = R.id.info_item;
      InfoItemView infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }
      id = R.id.divider;
      // Looked up as a generic View, so any view type that carries this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeeded, so every field of the returned binding
      // is non-null.
      return new MediaDashboardOptimizableBinding(rootView, firstBubble, secondBubble, firstCard,
          secondCard, firstLayout, firstGuideline, imgBig, secondImage, imgSmall, infoItem,
          divider, secondLayout, secondGuideline, linearLayout, firstText, secondText, thirdText);
    }
    // getResourceName turns the int id back into its full package:type/name string, so the
    // exception names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
